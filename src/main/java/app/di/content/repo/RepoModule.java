/*
 * Declares how the app-version objects are made: a GetAppVersionUseCase wrapping ApiContent, and
 * an AppVersionRepository pairing that use case with a CallbackObserver.
 */
package app.di.content.repo;

import dagger.Module;
import dagger.Provides;

import app.network.repo.AppVersionRepository;
import app.usecase.remote.GetAppVersionUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class RepoModule {
    @Provides
    @Singleton
    GetAppVersionUseCase provideContentSource(ApiContent apiContent) {
        return new GetAppVersionUseCase(apiContent);
    }

    /**
     * Both methods are package-private and are reached through RepoFactory and RepoSourceFactory.
     * Singleton reuse comes from the component's DoubleCheck wrappers.
     */
    @Provides
    @Singleton
    AppVersionRepository provideRepository(GetAppVersionUseCase appVersionUseCase, CallbackObserver callbackObserver) {
        return new AppVersionRepository(appVersionUseCase, callbackObserver);
    }
}
