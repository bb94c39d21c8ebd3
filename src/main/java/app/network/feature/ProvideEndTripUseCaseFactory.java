/*
 * Adapts FeatureModule.provideEndTripUseCase to a Provider, creating a new use case from the
 * current ApiContent on each get(). Single-instance behaviour comes only from the DoubleCheck
 * wrapper applied in DaggerFeatureComponent.
 */
package app.network.feature;

import app.usecase.remote.EndTripUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ProvideEndTripUseCaseFactory implements Factory<EndTripUseCase> {
  private final FeatureModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProvideEndTripUseCaseFactory(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<EndTripUseCase> create(FeatureModule module,
      Provider<ApiContent> apiContentProvider) {
    return new ProvideEndTripUseCaseFactory(module, apiContentProvider);
  }

  @Override
  public EndTripUseCase get() {
    // Getting ApiContent here builds the preferences, Retrofit and ApiContent chain if no earlier
    // get() in the same component has done so.
    EndTripUseCase provided = module.provideEndTripUseCase(apiContentProvider.get());
    // A null returned by provideEndTripUseCase fails here with a NullPointerException instead of
    // being injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
