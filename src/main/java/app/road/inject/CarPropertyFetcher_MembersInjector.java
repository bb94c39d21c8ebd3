/*
 * Sets CarPropertyFetcher's service field from a Provider of CarPropertyApiServices. A null target
 * is refused with NullPointerException before the provider is touched.
 */
package app.road.inject;

import dagger.MembersInjector;

import ir.galretra.driver.model.apiservicesinterfaces.CarPropertyApiServices;

import javax.inject.Provider;

public final class CarPropertyFetcher_MembersInjector implements MembersInjector<CarPropertyFetcher> {
  private final Provider<CarPropertyApiServices> carPropertyServiceProvider;

  public CarPropertyFetcher_MembersInjector(
      Provider<CarPropertyApiServices> carPropertyServiceProvider) {
    this.carPropertyServiceProvider = carPropertyServiceProvider;
  }

  @Override
  public void injectMembers(CarPropertyFetcher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again for every instance, so each fetcher gets whatever the binding
    // supplies at that moment.
    instance.service = carPropertyServiceProvider.get();
  }

  public static MembersInjector<CarPropertyFetcher> create(
      Provider<CarPropertyApiServices> carPropertyServiceProvider) {
    return new CarPropertyFetcher_MembersInjector(carPropertyServiceProvider);
  }
}
