/*
 * Supplies a GetCedarTokenUseCase by taking an ApiContent from its provider and calling
 * PageModule.provideStore. DaggerPageComponent wraps it in DoubleCheck, so the use case is created
 * on first demand and then reused.
 */
package app.di.content.page;

import app.usecase.remote.GetCedarTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class PageSourceFactory implements Factory<GetCedarTokenUseCase> {
    private final PageModule module;
    private final Provider<ApiContent> apiContentProvider;

    public PageSourceFactory(PageModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<GetCedarTokenUseCase> create(PageModule module, Provider<ApiContent> apiContentProvider) {
        return new PageSourceFactory(module, apiContentProvider);
    }

    @Override
    public GetCedarTokenUseCase get() {
        // A null from provideStore is not passed on: checkNotNull throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.provideStore(apiContentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
