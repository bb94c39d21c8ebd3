/*
 * Room database that keeps one instance for the whole process and hands out the DAO.
 */
package ir.galretra.driver.model.repository.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ir.galretra.driver.model.repository.database.dao.GalretraDao;

public abstract class GalretraDatabase extends RoomDatabase {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile GalretraDatabase INSTANCE;

    public abstract GalretraDao getGalretraDao();

    public static GalretraDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (GalretraDatabase.class) {
                // The second null check stops two threads that both passed the first one from
                // building two databases. The application context keeps the database from holding
                // on to an activity.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), GalretraDatabase.class, "GalretraDatabase").build();
                }
            }
        }
        return INSTANCE;
    }
}
