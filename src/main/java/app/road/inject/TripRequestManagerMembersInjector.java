/*
 * Fills TripRequestManager's package-visible tripService field from a provider after the manager
 * is constructed.
 */
package app.road.inject;

import dagger.MembersInjector;

import ir.galretra.driver.model.apiservicesinterfaces.TripApiServices;

import javax.inject.Provider;

public final class TripRequestManagerMembersInjector implements MembersInjector<TripRequestManager> {
  private final Provider<TripApiServices> tripServiceProvider;

  public TripRequestManagerMembersInjector(Provider<TripApiServices> tripServiceProvider) {
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public void injectMembers(TripRequestManager instance) {
    // Rejects a null target before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again on each injection, so instances receive whatever the provider supplies at
    // that moment.
    instance.tripService = tripServiceProvider.get();
  }

  public static MembersInjector<TripRequestManager> create(Provider<TripApiServices> tripServiceProvider) {
    return new TripRequestManagerMembersInjector(tripServiceProvider);
  }
}
