/*
 * Adapts ApiModule.provideRepository to the Factory interface so the component can wrap it. Each
 * get() pulls a use case and a callback observer from the injected providers and passes them to
 * the module. The factory keeps no instance, so any sharing comes from the DoubleCheck wrapper
 * that DaggerApiComponent adds.
 */
package app.di.api;

import app.usecase.remote.GetDriverTripsUseCase;
import app.network.repo.DriverTripsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DriverTripsRepository> {
  private final ApiModule module;

  private final Provider<GetDriverTripsUseCase> useCaseProvider;

  private final Provider<CallbackObserver> observerProvider;

  public RepositoryFactory(
      ApiModule module,
      Provider<GetDriverTripsUseCase> useCaseProvider,
      Provider<CallbackObserver> observerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.observerProvider = observerProvider;
  }

  public static Factory<DriverTripsRepository> create(
      ApiModule module,
      Provider<GetDriverTripsUseCase> useCaseProvider,
      Provider<CallbackObserver> observerProvider) {
    return new RepositoryFactory(module, useCaseProvider, observerProvider);
  }

  @Override
  public DriverTripsRepository get() {
    // A null from provideRepository raises a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRepository(useCaseProvider.get(), observerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
