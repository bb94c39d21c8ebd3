package app.network.location;

import app.usecase.remote.UpdateLocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

/**
 * Each get() calls the module again. Only the DoubleCheck wrapper in the component makes the
 * result reused.
 */
public final class ProfileServiceFactory implements Factory<UpdateLocationRequest> {
  private final ProfileModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ProfileServiceFactory(
      final ProfileModule module, final Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<UpdateLocationRequest> create(
      final ProfileModule module, final Provider<ApiContent> apiContentProvider) {
    return new ProfileServiceFactory(module, apiContentProvider);
  }

  @Override
  public UpdateLocationRequest get() {
    UpdateLocationRequest instance = module.provideProfileService(apiContentProvider.get());
    // A null result throws NullPointerException with this message rather than entering the graph.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
