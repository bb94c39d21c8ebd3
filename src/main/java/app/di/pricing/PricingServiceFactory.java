/*
 * Turns PricingModule.providePricingService into a Dagger Factory. get fetches the SetScoreUseCase
 * and then the CallbackObserver from their providers and passes both to the module to build a
 * ScoreRepository. It holds no instance; DaggerPricingComponent wraps it in DoubleCheck to share
 * one.
 */
package app.di.pricing;

import app.usecase.remote.SetScoreUseCase;
import app.network.repo.ScoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class PricingServiceFactory implements Factory<ScoreRepository> {

    private final PricingModule module;

    private final Provider<SetScoreUseCase> pricingSourceProvider;

    /**
     * DaggerPricingComponent fills this from ApiHelperFactory.
     */
    private final Provider<CallbackObserver> apiSessionProvider;

    public PricingServiceFactory(PricingModule module, Provider<SetScoreUseCase> pricingSourceProvider, Provider<CallbackObserver> apiSessionProvider) {
        this.module = module;
        this.pricingSourceProvider = pricingSourceProvider;
        this.apiSessionProvider = apiSessionProvider;
    }

    public static Factory<ScoreRepository> create(PricingModule module, Provider<SetScoreUseCase> pricingSourceProvider, Provider<CallbackObserver> apiSessionProvider) {
        return new PricingServiceFactory(module, pricingSourceProvider, apiSessionProvider);
    }

    @Override
    public ScoreRepository get() {
        ScoreRepository pricingService = module.providePricingService(pricingSourceProvider.get(), apiSessionProvider.get());
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(pricingService, "Cannot return null from a non-@Nullable @Provides method");
    }
}
