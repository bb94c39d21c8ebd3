/*
 * Builds the logout chain: an ApiContent yields a LogoutUseCase, and that use case with a
 * CallbackObserver yields the LogoutRepository. Both are singletons within the component that uses
 * this module.
 */
package app.di.cache;

import app.usecase.remote.LogoutUseCase;
import app.network.repo.LogoutRepository;

import dagger.Module;
import dagger.Provides;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class CacheModule {

  @Provides
  @Singleton
  LogoutUseCase provideService(ApiContent api) {
    return new LogoutUseCase(api);
  }

  @Provides
  @Singleton
  LogoutRepository provideRepository(LogoutUseCase service, CallbackObserver observer) {
    return new LogoutRepository(service, observer);
  }
}
