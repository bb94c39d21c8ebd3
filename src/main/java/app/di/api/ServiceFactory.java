/*
 * Turns ApiModule.provideService into a Factory: get() asks the content provider for an ApiContent
 * and hands it to the module. It returns a new GetDriverTripsUseCase each time unless the caller
 * caches it, as DaggerApiComponent does with DoubleCheck.
 */
package app.di.api;

import app.usecase.remote.GetDriverTripsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<GetDriverTripsUseCase> {
  private final ApiModule module;

  private final Provider<ApiContent> contentProvider;

  public ServiceFactory(ApiModule module, Provider<ApiContent> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static Factory<GetDriverTripsUseCase> create(
      ApiModule module, Provider<ApiContent> contentProvider) {
    return new ServiceFactory(module, contentProvider);
  }

  @Override
  public GetDriverTripsUseCase get() {
    return Preconditions.checkNotNull(
        module.provideService(contentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
