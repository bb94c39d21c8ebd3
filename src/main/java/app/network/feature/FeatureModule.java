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

/**
 * Each method runs at most once per component because the component caches its result. All four
 * use cases therefore receive the same ApiContent instance.
 */
@Module
public class FeatureModule {

    @Singleton
    @Provides
    ArriveToPassengerUseCase provideUserRepository(ApiContent iUserApi) {
        return new ArriveToPassengerUseCase(iUserApi);
    }

    @Singleton
    @Provides
    EndTripUseCase provideOrderRepository(ApiContent iUserApi) {
        return new EndTripUseCase(iUserApi);
    }

    @Singleton
    @Provides
    GotoPassengerUseCase provideCardRepository(ApiContent iUserApi) {
        return new GotoPassengerUseCase(iUserApi);
    }

    @Singleton
    @Provides
    StartTripUseCase provideProductRepository(ApiContent iUserApi) {
        return new StartTripUseCase(iUserApi);
    }

    /**
     * The arguments reach TripOperationService by position, so this parameter order must follow
     * its constructor when a dependency is added.
     */
    @Singleton
    @Provides
    TripOperationService provideFeatureInteractor(GotoPassengerUseCase arriveToPassengerUseCase, ArriveToPassengerUseCase userRepository,
                                                  StartTripUseCase productRepository, EndTripUseCase orderRepository, CallbackObserver sessionManager) {
        return new TripOperationService(arriveToPassengerUseCase, userRepository, productRepository, orderRepository, sessionManager);
    }

}
