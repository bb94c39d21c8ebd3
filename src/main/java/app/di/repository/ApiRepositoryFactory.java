/*
 * Connects RepositoryModule.provideRepository to the component's provider chain. Each get()
 * resolves a LoginTokenUseCase and a CallbackObserver, passes both to the module and returns its
 * LoginTokenRepository. The factory holds no instance, so sharing comes from the DoubleCheck
 * wrapper in DaggerRepositoryComponent.
 */
package app.di.repository;

import app.usecase.remote.LoginTokenUseCase;
import app.network.repo.LoginTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<LoginTokenRepository> {
  private final RepositoryModule module;

  private final Provider<LoginTokenUseCase> useCaseProvider;

  private final Provider<CallbackObserver> observerProvider;

  public ApiRepositoryFactory(
      RepositoryModule module,
      Provider<LoginTokenUseCase> useCaseProvider,
      Provider<CallbackObserver> observerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.observerProvider = observerProvider;
  }

  public static Factory<LoginTokenRepository> create(
      RepositoryModule module,
      Provider<LoginTokenUseCase> useCaseProvider,
      Provider<CallbackObserver> observerProvider) {
    return new ApiRepositoryFactory(module, useCaseProvider, observerProvider);
  }

  @Override
  public LoginTokenRepository get() {
    // If the module returned null, this throws a NullPointerException with the message rather than
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideRepository(useCaseProvider.get(), observerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
