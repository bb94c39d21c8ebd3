/*
 * Sets DatabaseSyncTask's localDatabase field from a Provider of GalretraDao.
 * DatabaseSyncTaskFactory hands this injector and a fresh task to MembersInjectors.injectMembers,
 * and create wraps the provider.
 */
package app.road.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

import ir.galretra.driver.model.repository.database.dao.GalretraDao;

public final class DatabaseSyncTask_MembersInjector implements MembersInjector<DatabaseSyncTask> {
  private final Provider<GalretraDao> databaseProvider;

  public DatabaseSyncTask_MembersInjector(Provider<GalretraDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(DatabaseSyncTask instance) {
    // Null targets are refused before the provider is asked for a GalretraDao.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once for each task injected, so each task gets the instance the
    // binding supplies.
    instance.localDatabase = databaseProvider.get();
  }

  public static MembersInjector<DatabaseSyncTask> create(Provider<GalretraDao> databaseProvider) {
    return new DatabaseSyncTask_MembersInjector(databaseProvider);
  }
}
