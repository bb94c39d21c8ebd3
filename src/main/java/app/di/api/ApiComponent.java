/*
 * Declares a singleton-scoped graph, built from ApiModule and NetworkModule, whose only entry
 * point returns the DriverTripsRepository.
 */
package app.di.api;

import app.network.repo.DriverTripsRepository;
import app.di.network.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApiModule.class, NetworkModule.class})
public interface ApiComponent {

    DriverTripsRepository repository();

}
