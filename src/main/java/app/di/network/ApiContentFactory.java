/*
 * Supplies ApiContent to the dependency graph: get pulls a Retrofit from the injected provider and
 * hands it to NetworkModule.provideApiContent.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiContentFactory implements Factory<ApiContent> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiContentFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiContent get() {
    // A null result throws NullPointerException with this message; no instance is kept here, so
    // each call asks the provider and the module again.
    return Preconditions.checkNotNull(module.provideApiContent(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiContent> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiContentFactory(module, retrofitProvider);
  }
}
