/*
 * Supplies the pricing objects to Dagger: a SetScoreUseCase built on the shared ApiContent, then a
 * ScoreRepository built from that use case and a CallbackObserver.
 */
package app.di.pricing;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.SetScoreUseCase;
import app.network.repo.ScoreRepository;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class PricingModule {

    @Provides
    @Singleton
    SetScoreUseCase providePricingSource(ApiContent apiContent) {
        return new SetScoreUseCase(apiContent);
    }

    /**
     * Dagger resolves the use case before calling this and passes the instance its component
     * caches.
     */
    @Provides
    @Singleton
    ScoreRepository providePricingService(SetScoreUseCase pricingSource,
                                          CallbackObserver callbackObserver) {
        return new ScoreRepository(pricingSource, callbackObserver);
    }

}
