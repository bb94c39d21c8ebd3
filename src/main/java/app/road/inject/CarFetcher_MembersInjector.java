/*
 * Fills CarFetcher's carService field from a Provider of CarApiServices. injectMembers rejects a
 * null instance with NullPointerException and otherwise asks the provider on every call, so
 * whether instances share one service depends on the provider's binding.
 */
package app.road.inject;

import dagger.MembersInjector;

import ir.galretra.driver.model.apiservicesinterfaces.CarApiServices;

import javax.inject.Provider;

public final class CarFetcher_MembersInjector implements MembersInjector<CarFetcher> {
  private final Provider<CarApiServices> carServiceProvider;

  public CarFetcher_MembersInjector(Provider<CarApiServices> carServiceProvider) {
    this.carServiceProvider = carServiceProvider;
  }

  @Override
  public void injectMembers(CarFetcher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.carService = carServiceProvider.get();
  }

  public static MembersInjector<CarFetcher> create(Provider<CarApiServices> carServiceProvider) {
    return new CarFetcher_MembersInjector(carServiceProvider);
  }
}
