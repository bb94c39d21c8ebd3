/*
 * Supplies CarPropertyApiServices: get resolves Retrofit from its provider and passes it to
 * NetworkModule.provideCarPropertyApiServices, which calls retrofit.create for the interface.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.apiservicesinterfaces.CarPropertyApiServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CarPropertyApiServicesFactory implements Factory<CarPropertyApiServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CarPropertyApiServicesFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarPropertyApiServices get() {
    // Nothing is cached in this class, so each get repeats both the provider lookup and the module
    // call; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCarPropertyApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarPropertyApiServices> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CarPropertyApiServicesFactory(module, retrofitProvider);
  }
}
