/*
 * Adapts FeatureModule.provideStartTripUseCase to a Provider, creating a new StartTripUseCase from
 * ApiContent on each get(). It holds no instance of its own. Reuse comes from the DoubleCheck
 * wrapper that DaggerFeatureComponent places around it.
 */
package app.network.feature;

import app.usecase.remote.StartTripUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ProvideStartTripUseCaseFactory implements Factory<StartTripUseCase> {
  private final FeatureModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProvideStartTripUseCaseFactory(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<StartTripUseCase> create(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    return new ProvideStartTripUseCaseFactory(module, apiContentProvider);
  }

  @Override
  public StartTripUseCase get() {
    // ApiContent obtained here is the same object the other trip use cases receive, because they
    // all read one DoubleCheck provider.
    StartTripUseCase provided = module.provideStartTripUseCase(apiContentProvider.get());
    // A null from provideStartTripUseCase throws NullPointerException here rather than being
    // passed on.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
