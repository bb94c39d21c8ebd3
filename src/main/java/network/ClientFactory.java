/*
 * Builds the GetMapPolylineUseCase for the graph. get() first resolves an ApiContent from the
 * injected provider, then passes it to MapPolylineModule.provideClient and refuses a null result.
 * Nothing is cached here; whether callers share one use case depends on the provider this factory
 * is wrapped in.
 */
package network;

import app.usecase.remote.GetMapPolylineUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ClientFactory implements Factory<GetMapPolylineUseCase> {
  private final MapPolylineModule module;

  private final Provider<ApiContent> apiProvider;

  public ClientFactory(MapPolylineModule module, Provider<ApiContent> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static Factory<GetMapPolylineUseCase> create(
      MapPolylineModule module, Provider<ApiContent> apiProvider) {
    return new ClientFactory(module, apiProvider);
  }

  @Override
  public GetMapPolylineUseCase get() {
    // Resolving apiProvider here is the first point at which ApiContent and whatever it needs may
    // actually be created.
    GetMapPolylineUseCase provided = module.provideClient(apiProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
