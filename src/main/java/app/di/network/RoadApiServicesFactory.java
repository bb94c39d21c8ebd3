/*
 * Supplies RoadApiServices by giving NetworkModule.provideRoadApiServices a Retrofit from the
 * provider; the module implements the interface with retrofit.create.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.apiservicesinterfaces.RoadApiServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RoadApiServicesFactory implements Factory<RoadApiServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RoadApiServicesFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoadApiServices get() {
    // Retrofit is resolved lazily inside get, and no result is stored here; if the module returns
    // null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(module.provideRoadApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoadApiServices> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RoadApiServicesFactory(module, retrofitProvider);
  }
}
