/*
 * Supplies a PageRepository by resolving three providers (the cedar token use case, the
 * SharedPreferencesHelper and the CallbackObserver) and passing the results to
 * PageModule.providePageRepository. Construction only stores the providers. The DoubleCheck
 * wrapper around this factory therefore decides when get runs and how often.
 */
package app.di.content.page;

import app.network.repo.PageRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetCedarTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class PageFactory implements Factory<PageRepository> {
    private final PageModule module;
    private final Provider<GetCedarTokenUseCase> sourceProvider;
    private final Provider<SharedPreferencesHelper> prefsProvider;
    private final Provider<CallbackObserver> callbackProvider;

    public PageFactory(PageModule module, Provider<GetCedarTokenUseCase> sourceProvider, Provider<SharedPreferencesHelper> prefsProvider, Provider<CallbackObserver> callbackProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.prefsProvider = prefsProvider;
        this.callbackProvider = callbackProvider;
    }

    public static Factory<PageRepository> create(PageModule module, Provider<GetCedarTokenUseCase> sourceProvider, Provider<SharedPreferencesHelper> prefsProvider, Provider<CallbackObserver> callbackProvider) {
        return new PageFactory(module, sourceProvider, prefsProvider, callbackProvider);
    }

    @Override
    public PageRepository get() {
        // Providers are called left to right in argument order. A null repository from the module
        // makes checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePageRepository(sourceProvider.get(), prefsProvider.get(), callbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
