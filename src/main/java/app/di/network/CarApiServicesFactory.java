/*
 * Supplies CarApiServices by passing a Retrofit from the provider to
 * NetworkModule.provideCarApiServices, which builds the interface implementation with
 * retrofit.create.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.apiservicesinterfaces.CarApiServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CarApiServicesFactory implements Factory<CarApiServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CarApiServicesFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarApiServices get() {
    // The Retrofit is fetched inside get, so it is resolved only when the service is requested; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCarApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarApiServices> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CarApiServicesFactory(module, retrofitProvider);
  }
}
