/*
 * Adapts LocationModule.provideLocationRepository to a Dagger Provider. It holds the module and
 * providers for UpdateLocationRequest and CallbackObserver. On each get(), it resolves the request
 * first and the observer second, then lets the module build a LocationTrackingService from them.
 */
package app.network.location;

import app.usecase.remote.UpdateLocationRequest;
import app.network.repo.LocationTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationTrackingService> {
  private final LocationModule module;

  private final Provider<UpdateLocationRequest> locationServiceProvider;

  private final Provider<CallbackObserver> callbackObserverProvider;

  public LocationRepositoryFactory(
      final LocationModule module,
      final Provider<UpdateLocationRequest> locationServiceProvider,
      final Provider<CallbackObserver> callbackObserverProvider) {
    this.module = module;
    this.locationServiceProvider = locationServiceProvider;
    this.callbackObserverProvider = callbackObserverProvider;
  }

  public static Factory<LocationTrackingService> create(
      final LocationModule module,
      final Provider<UpdateLocationRequest> locationServiceProvider,
      final Provider<CallbackObserver> callbackObserverProvider) {
    return new LocationRepositoryFactory(module, locationServiceProvider, callbackObserverProvider);
  }

  /**
   * No caching happens here, so each call produces a new LocationTrackingService.
   * DaggerLocationComponent wraps this factory in DoubleCheck to keep one per component.
   */
  @Override
  public LocationTrackingService get() {
    LocationTrackingService instance =
        module.provideLocationRepository(locationServiceProvider.get(), callbackObserverProvider.get());
    // Fails fast with NullPointerException if the module yields null, because the provider method
    // is not declared @Nullable.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
