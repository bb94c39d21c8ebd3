/*
 * Sets TripPushHandler's package-visible databaseSyncTask from a provider, asking it for a fresh
 * value on each injectMembers call. The static create method just wraps the constructor.
 */
package ir.galretra.driver.model.pushservice.trip;

import dagger.MembersInjector;

import app.road.inject.DatabaseSyncTask;

import javax.inject.Provider;

/**
 * Gives TripPushHandler its databaseSyncTask field.
 */
public final class TripPushHandlerMembersInjector implements MembersInjector<TripPushHandler> {
  private final Provider<DatabaseSyncTask> databaseSyncTaskProvider;

  public TripPushHandlerMembersInjector(Provider<DatabaseSyncTask> databaseSyncTaskProvider) {
    this.databaseSyncTaskProvider = databaseSyncTaskProvider;
  }

  public static MembersInjector<TripPushHandler> create(
      Provider<DatabaseSyncTask> databaseSyncTaskProvider) {
    return new TripPushHandlerMembersInjector(databaseSyncTaskProvider);
  }

  @Override
  public void injectMembers(TripPushHandler instance) {
    // A null target throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.databaseSyncTask = databaseSyncTaskProvider.get();
  }
}
