/*
 * Supplies the location chain: an UpdateLocationRequest built from ApiContent, then a
 * LocationTrackingService built from that request and a CallbackObserver.
 */
package app.network.location;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.UpdateLocationRequest;
import app.network.repo.LocationTrackingService;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

/**
 * ApiContent and CallbackObserver reach these methods from NetworkModule through the component.
 */
@Module
public class LocationModule {

  @Provides
  @Singleton
  UpdateLocationRequest provideLocationService(ApiContent content) {
    return new UpdateLocationRequest(content);
  }

  @Provides
  @Singleton
  LocationTrackingService provideLocationRepository(
      UpdateLocationRequest locationService, CallbackObserver callbackObserver) {
    return new LocationTrackingService(locationService, callbackObserver);
  }
}
