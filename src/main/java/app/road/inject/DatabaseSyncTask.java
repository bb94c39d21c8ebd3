/*
 * Clears the local database off the calling thread: syncDatabase submits a clearAll call on the
 * injected GalretraDao to ExecutorManager's executor and returns before it runs.
 */
package app.road.inject;

import javax.inject.Inject;

import app.executor.ExecutorManager;
import ir.galretra.driver.model.repository.database.dao.GalretraDao;

public class DatabaseSyncTask {

    @Inject
    GalretraDao localDatabase;

    /**
     * this entity is used to clear the local database
     * */

    @Inject
    public DatabaseSyncTask(){

    }

    public void syncDatabase(){

        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                localDatabase.clearAll();

            }
        });

    }

}
