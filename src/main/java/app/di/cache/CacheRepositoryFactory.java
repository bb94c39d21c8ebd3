/*
 * Wraps CacheModule.provideRepository as a Factory for LogoutRepository. On each get() it resolves
 * a LogoutUseCase and a CallbackObserver from its providers and passes them in. It keeps no
 * instance itself, so DaggerCacheComponent's DoubleCheck wrapper is what makes the repository
 * shared.
 */
package app.di.cache;

import app.usecase.remote.LogoutUseCase;
import app.network.repo.LogoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class CacheRepositoryFactory implements Factory<LogoutRepository> {
  private final CacheModule module;

  private final Provider<LogoutUseCase> useCaseProvider;

  private final Provider<CallbackObserver> observerProvider;

  public CacheRepositoryFactory(
      CacheModule module,
      Provider<LogoutUseCase> useCaseProvider,
      Provider<CallbackObserver> observerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.observerProvider = observerProvider;
  }

  public static Factory<LogoutRepository> create(
      CacheModule module,
      Provider<LogoutUseCase> useCaseProvider,
      Provider<CallbackObserver> observerProvider) {
    return new CacheRepositoryFactory(module, useCaseProvider, observerProvider);
  }

  @Override
  public LogoutRepository get() {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRepository(useCaseProvider.get(), observerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
