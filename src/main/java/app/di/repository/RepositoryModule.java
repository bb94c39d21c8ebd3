/*
 * Defines the login-token chain: an ApiContent is wrapped in a LoginTokenUseCase, and that use
 * case plus a CallbackObserver build the LoginTokenRepository. The singleton marks let one
 * component reuse both.
 */
package app.di.repository;

import app.usecase.remote.LoginTokenUseCase;
import app.network.repo.LoginTokenRepository;

import dagger.Module;
import dagger.Provides;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

    @Provides
    @Singleton
    LoginTokenUseCase provideService(ApiContent api) {
        return new LoginTokenUseCase(api);
    }

    @Provides
    @Singleton
    LoginTokenRepository provideRepository(LoginTokenUseCase service, CallbackObserver observer) {
        return new LoginTokenRepository(service, observer);
    }
}
