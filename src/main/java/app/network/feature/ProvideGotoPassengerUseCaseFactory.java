/*
 * Adapts FeatureModule.provideGotoPassengerUseCase to a Provider, building a new use case from the
 * ApiContent provider on every get(). DaggerFeatureComponent wraps this factory in DoubleCheck, so
 * one instance is kept per component.
 */
package app.network.feature;

import app.usecase.remote.GotoPassengerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ProvideGotoPassengerUseCaseFactory implements Factory<GotoPassengerUseCase> {
  private final FeatureModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProvideGotoPassengerUseCaseFactory(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<GotoPassengerUseCase> create(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    return new ProvideGotoPassengerUseCaseFactory(module, apiContentProvider);
  }

  @Override
  public GotoPassengerUseCase get() {
    GotoPassengerUseCase provided = module.provideGotoPassengerUseCase(apiContentProvider.get());
    // If the module method returns null, a NullPointerException is thrown here instead of
    // injecting null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
