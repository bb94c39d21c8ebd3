/*
 * Dagger members injector for TripRequestViewModel. It holds a provider and, in injectMembers,
 * writes the provider's TripRequestManager into the package-private tripService field. A null
 * instance is rejected with NullPointerException before the provider is called.
 */
package ir.galretra.driver.view.fragments.trip;

import dagger.MembersInjector;

import app.road.inject.TripRequestManager;

import javax.inject.Provider;

public final class TripRequestViewModelMembersInjector implements MembersInjector<TripRequestViewModel> {
  private final Provider<TripRequestManager> tripServiceProvider;

  public TripRequestViewModelMembersInjector(Provider<TripRequestManager> tripServiceProvider) {
    this.tripServiceProvider = tripServiceProvider;
  }

  public static MembersInjector<TripRequestViewModel> create(
      Provider<TripRequestManager> tripServiceProvider) {
    return new TripRequestViewModelMembersInjector(tripServiceProvider);
  }

  @Override
  public void injectMembers(TripRequestViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tripService = tripServiceProvider.get();
  }
}
