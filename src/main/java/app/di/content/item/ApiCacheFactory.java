/*
 * Supplies an IncreaseCreditUseCase by taking an ApiContent from its provider and handing it to
 * ItemModule.provideCache, and rejects a null result. DaggerItemComponent wraps this factory in a
 * DoubleCheck provider, so its first successful result is cached and reused for that component.
 */
package app.di.content.item;

import app.usecase.remote.IncreaseCreditUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ApiCacheFactory implements Factory<IncreaseCreditUseCase> {
    private final ItemModule module;
    private final Provider<ApiContent> apiContentProvider;

    public ApiCacheFactory(ItemModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<IncreaseCreditUseCase> create(ItemModule module, Provider<ApiContent> apiContentProvider) {
        return new ApiCacheFactory(module, apiContentProvider);
    }

    @Override
    public IncreaseCreditUseCase get() {
        // Each call resolves ApiContent first. A null from provideCache makes checkNotNull throw a
        // NullPointerException with this message instead of passing null on.
        return Preconditions.checkNotNull(module.provideCache(apiContentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
