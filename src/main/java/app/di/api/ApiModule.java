/*
 * Supplies the driver-trips chain: an ApiContent becomes a GetDriverTripsUseCase, and that use
 * case plus a CallbackObserver becomes the DriverTripsRepository. Both are marked singleton, so
 * one component reuses them.
 */
package app.di.api;

import app.usecase.remote.GetDriverTripsUseCase;
import app.network.repo.DriverTripsRepository;

import dagger.Module;
import dagger.Provides;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class ApiModule {

    @Provides
    @Singleton
    GetDriverTripsUseCase provideService(ApiContent api) {
        return new GetDriverTripsUseCase(api);
    }

    @Provides
    @Singleton
    DriverTripsRepository provideRepository(GetDriverTripsUseCase service, CallbackObserver observer) {
        return new DriverTripsRepository(service, observer);
    }
}
