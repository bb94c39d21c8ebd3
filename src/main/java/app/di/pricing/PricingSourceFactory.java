/*
 * Turns PricingModule.providePricingSource into a Dagger Factory: each get fetches the ApiContent
 * and has the module build a SetScoreUseCase from it. Nothing is cached here; a caller wanting one
 * instance must wrap the factory, as DaggerPricingComponent does with DoubleCheck.
 */
package app.di.pricing;

import app.usecase.remote.SetScoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class PricingSourceFactory implements Factory<SetScoreUseCase> {

    private final PricingModule module;

    private final Provider<ApiContent> apiContentProvider;

    public PricingSourceFactory(PricingModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<SetScoreUseCase> create(PricingModule module, Provider<ApiContent> apiContentProvider) {
        return new PricingSourceFactory(module, apiContentProvider);
    }

    @Override
    public SetScoreUseCase get() {
        SetScoreUseCase pricingSource = module.providePricingSource(apiContentProvider.get());
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(pricingSource, "Cannot return null from a non-@Nullable @Provides method");
    }
}
