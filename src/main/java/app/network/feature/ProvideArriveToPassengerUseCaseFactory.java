/*
 * Adapts FeatureModule.provideArriveToPassengerUseCase to a Provider. Each get() fetches
 * ApiContent from the held provider and asks the module for a new use case. It keeps no instance
 * itself; DaggerFeatureComponent wraps it in DoubleCheck, so there is one use case per component,
 * sharing that component's ApiContent.
 */
package app.network.feature;

import app.usecase.remote.ArriveToPassengerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ProvideArriveToPassengerUseCaseFactory implements Factory<ArriveToPassengerUseCase> {
  private final FeatureModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProvideArriveToPassengerUseCaseFactory(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<ArriveToPassengerUseCase> create(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    return new ProvideArriveToPassengerUseCaseFactory(module, apiContentProvider);
  }

  @Override
  public ArriveToPassengerUseCase get() {
    ArriveToPassengerUseCase provided = module.provideArriveToPassengerUseCase(apiContentProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
