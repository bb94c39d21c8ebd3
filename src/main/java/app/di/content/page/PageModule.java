/*
 * Declares the page objects: a GetCedarTokenUseCase built over ApiContent, and a PageRepository
 * that takes that use case together with the prefs helper and a CallbackObserver.
 */
package app.di.content.page;

import dagger.Module;
import dagger.Provides;

import app.network.repo.PageRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetCedarTokenUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class PageModule {
    @Provides
    @Singleton
    GetCedarTokenUseCase provideStore(ApiContent apiContent) {
        return new GetCedarTokenUseCase(apiContent);
    }

    /**
     * This method is package-private, so only code in this package, such as PageFactory, can call
     * it.
     */
    @Provides
    @Singleton
    PageRepository providePageRepository(GetCedarTokenUseCase cedarTokenUseCase, SharedPreferencesHelper prefsStore, CallbackObserver callbackObserver) {
        return new PageRepository(cedarTokenUseCase, prefsStore, callbackObserver);
    }
}
