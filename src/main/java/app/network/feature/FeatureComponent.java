/*
 * Declares the singleton-scoped graph that combines the feature and network modules and exposes
 * only the trip operation service.
 */
package app.network.feature;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.TripOperationService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {FeatureModule.class, NetworkModule.class})
public interface FeatureComponent {

    TripOperationService getFeatureInteractor();

}
