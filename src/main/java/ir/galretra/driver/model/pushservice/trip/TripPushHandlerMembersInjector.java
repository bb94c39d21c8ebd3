package ir.galretra.driver.model.pushservice.trip;

import dagger.MembersInjector;

import app.road.inject.DatabaseSyncTask;

import javax.inject.Provider;

/**
 * Gives TripPushHandler its repository field.
 */
public final class TripPushHandlerMembersInjector implements MembersInjector<TripPushHandler> {
  private final Provider<DatabaseSyncTask> repositoryProvider;

  public TripPushHandlerMembersInjector(Provider<DatabaseSyncTask> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TripPushHandler> create(
      Provider<DatabaseSyncTask> repositoryProvider) {
    return new TripPushHandlerMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TripPushHandler instance) {
    // A null target throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so its scope decides whether instances are shared.
    instance.repository = repositoryProvider.get();
  }
}
