/*
 * Declares how the trip-accept graph is built: two request objects each wrap ApiContent, and the
 * service combines them with a CallbackObserver. Each method returns a new object when called.
 * Reuse comes only from the DoubleCheck wrappers in DaggerProfileComponent.
 */
package app.network.profile;

import dagger.Module;
import dagger.Provides;

import app.network.repo.TripAcceptService;
import app.usecase.remote.AcceptTripRequestUseCase;
import app.usecase.remote.TripAcceptedRequest;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class ProfileModule {
    @Singleton
    @Provides
    AcceptTripRequestUseCase provideAcceptTripRequestUseCase(ApiContent apiContent) {
        return new AcceptTripRequestUseCase(apiContent);
    }

    @Singleton
    @Provides
    TripAcceptedRequest provideTripAcceptedRequest(ApiContent apiContent) {
        return new TripAcceptedRequest(apiContent);
    }

    @Singleton
    @Provides
    TripAcceptService provideTripAcceptService(AcceptTripRequestUseCase acceptTripRequestUseCase, TripAcceptedRequest tripAcceptedRequest, CallbackObserver callbackObserver) {
        return new TripAcceptService(acceptTripRequestUseCase, tripAcceptedRequest, callbackObserver);
    }
}
