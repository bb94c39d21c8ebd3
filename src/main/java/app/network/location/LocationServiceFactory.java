/*
 * Adapts LocationModule.provideLocationService to a Provider. On each get(), it fetches an
 * ApiContent and has the module turn it into an UpdateLocationRequest.
 */
package app.network.location;

import app.usecase.remote.UpdateLocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<UpdateLocationRequest> {
  private final LocationModule module;

  private final Provider<ApiContent> apiContentProvider;

  public LocationServiceFactory(
      final LocationModule module, final Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<UpdateLocationRequest> create(
      final LocationModule module, final Provider<ApiContent> apiContentProvider) {
    return new LocationServiceFactory(module, apiContentProvider);
  }

  /**
   * Each call yields a new UpdateLocationRequest. The component's DoubleCheck wrapper is what
   * limits it to one per graph, and a null result throws NullPointerException below.
   */
  @Override
  public UpdateLocationRequest get() {
    UpdateLocationRequest instance = module.provideLocationService(apiContentProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
