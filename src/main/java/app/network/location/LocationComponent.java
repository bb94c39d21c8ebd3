/*
 * Declares the singleton-scoped graph, built from LocationModule and NetworkModule, that exposes
 * only LocationTrackingService.
 */
package app.network.location;

import dagger.Component;

import app.network.repo.LocationTrackingService;
import app.di.network.NetworkModule;

import javax.inject.Singleton;

@Component(modules = {LocationModule.class, NetworkModule.class})
@Singleton
public interface LocationComponent {
  LocationTrackingService getRepository();
}
