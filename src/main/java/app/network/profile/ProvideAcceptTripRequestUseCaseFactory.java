/*
 * Supplies AcceptTripRequestUseCase to DaggerProfileComponent by holding a ProfileModule and an
 * ApiContent provider. It is created once in initialize and first read when the trip accept
 * service is built.
 */
package app.network.profile;

import app.usecase.remote.AcceptTripRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

/**
 * No caching happens here. Each get() calls provideAcceptTripRequestUseCase with the current ApiContent, and
 * single-instance behaviour comes from the component's DoubleCheck wrapper.
 */
public final class ProvideAcceptTripRequestUseCaseFactory implements Factory<AcceptTripRequestUseCase> {
  private final ProfileModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProvideAcceptTripRequestUseCaseFactory(ProfileModule module,
      Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<AcceptTripRequestUseCase> create(ProfileModule module,
      Provider<ApiContent> apiContentProvider) {
    return new ProvideAcceptTripRequestUseCaseFactory(module, apiContentProvider);
  }

  @Override
  public AcceptTripRequestUseCase get() {
    // Reading apiContentProvider here creates the preferences, Retrofit and ApiContent chain if
    // nothing in this component has done so yet.
    AcceptTripRequestUseCase provided = module.provideAcceptTripRequestUseCase(apiContentProvider.get());
    // If the module method returns null, a NullPointerException is thrown here instead of
    // returning null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
