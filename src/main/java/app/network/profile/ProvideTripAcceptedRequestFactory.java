/*
 * Adapts ProfileModule.provideTripAcceptedRequest to a Provider. Each get() builds a new
 * TripAcceptedRequest from the current ApiContent. DaggerProfileComponent wraps it in DoubleCheck,
 * so one instance is kept per component.
 */
package app.network.profile;

import app.usecase.remote.TripAcceptedRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ProvideTripAcceptedRequestFactory implements Factory<TripAcceptedRequest> {
  private final ProfileModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProvideTripAcceptedRequestFactory(ProfileModule module,
      Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<TripAcceptedRequest> create(ProfileModule module,
      Provider<ApiContent> apiContentProvider) {
    return new ProvideTripAcceptedRequestFactory(module, apiContentProvider);
  }

  @Override
  public TripAcceptedRequest get() {
    // ApiContent obtained here is the same instance the accept-request use case receives, since
    // both read the component's single DoubleCheck provider.
    TripAcceptedRequest provided = module.provideTripAcceptedRequest(apiContentProvider.get());
    // A null returned by provideTripAcceptedRequest fails here with a NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
