/*
 * Declares how the trip graph is built: each of the four use cases wraps the shared ApiContent,
 * and the service combines those four with a CallbackObserver. Every method is marked @Singleton,
 * but results are reused only because the generated component wraps each factory in DoubleCheck.
 * Called directly, each method returns a new object every time.
 */
package app.network.feature;

import dagger.Module;
import dagger.Provides;

import app.network.repo.TripOperationService;
import app.usecase.remote.ArriveToPassengerUseCase;
import app.usecase.remote.EndTripUseCase;
import app.usecase.remote.GotoPassengerUseCase;
import app.usecase.remote.StartTripUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class FeatureModule {

    @Singleton
    @Provides
    ArriveToPassengerUseCase provideArriveToPassengerUseCase(ApiContent apiContent) {
        return new ArriveToPassengerUseCase(apiContent);
    }

    @Singleton
    @Provides
    EndTripUseCase provideEndTripUseCase(ApiContent apiContent) {
        return new EndTripUseCase(apiContent);
    }

    @Singleton
    @Provides
    GotoPassengerUseCase provideGotoPassengerUseCase(ApiContent apiContent) {
        return new GotoPassengerUseCase(apiContent);
    }

    @Singleton
    @Provides
    StartTripUseCase provideStartTripUseCase(ApiContent apiContent) {
        return new StartTripUseCase(apiContent);
    }

    @Singleton
    @Provides
    TripOperationService provideFeatureInteractor(GotoPassengerUseCase gotoPassengerUseCase, ArriveToPassengerUseCase arriveToPassengerUseCase,
                                                  StartTripUseCase startTripUseCase, EndTripUseCase endTripUseCase, CallbackObserver callbackObserver) {
        return new TripOperationService(gotoPassengerUseCase, arriveToPassengerUseCase, startTripUseCase, endTripUseCase, callbackObserver);
    }

}
