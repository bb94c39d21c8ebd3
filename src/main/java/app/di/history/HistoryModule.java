/*
 * Supplies the history objects to Dagger: a TripCanceledAfterAcceptUseCase built on the shared
 * ApiContent, then a TripMessageService built from that use case and a CallbackObserver.
 */
package app.di.history;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.TripCanceledAfterAcceptUseCase;
import app.network.repo.TripMessageService;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class HistoryModule {

    @Provides
    @Singleton
    TripCanceledAfterAcceptUseCase provideHistorySource(ApiContent apiContent) {
        return new TripCanceledAfterAcceptUseCase(apiContent);
    }

    /**
     * Dagger resolves the use case first, so the service receives the same use case instance the
     * component caches.
     */
    @Provides
    @Singleton
    TripMessageService provideHistoryService(
            TripCanceledAfterAcceptUseCase tripCanceledAfterAcceptUseCase,
            CallbackObserver callbackObserver) {
        return new TripMessageService(tripCanceledAfterAcceptUseCase, callbackObserver);
    }

}
