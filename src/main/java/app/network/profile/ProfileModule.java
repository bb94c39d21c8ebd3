package app.network.profile;

import dagger.Module;
import dagger.Provides;

import app.network.repo.TripAcceptService;
import app.usecase.remote.AcceptTripRequestUseCase;
import app.usecase.remote.TripAcceptedRequest;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

/**
 * The component caches each result, so every method runs at most once per component. Both services
 * share one ApiContent.
 */
@Module
public class ProfileModule {
    @Singleton
    @Provides
    AcceptTripRequestUseCase provideProfileService(ApiContent iSettingsApi) {
        return new AcceptTripRequestUseCase(iSettingsApi);
    }

    @Singleton
    @Provides
    TripAcceptedRequest provideSettingsService(ApiContent iSettingsApi) {
        return new TripAcceptedRequest(iSettingsApi);
    }

    @Singleton
    @Provides
    TripAcceptService provideProfileInteractor(AcceptTripRequestUseCase profile, TripAcceptedRequest settings, CallbackObserver sessionManager) {
        return new TripAcceptService(profile, settings, sessionManager);
    }
}
