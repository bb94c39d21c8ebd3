/*
 * Supplies TripApiServices: get obtains Retrofit from its provider and calls
 * NetworkModule.provideTripApiServices, which creates the implementation through retrofit.create.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.apiservicesinterfaces.TripApiServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TripApiServicesFactory implements Factory<TripApiServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TripApiServicesFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripApiServices get() {
    // Each get repeats the lookup and module call since this class holds no instance; a null
    // result raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTripApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripApiServices> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TripApiServicesFactory(module, retrofitProvider);
  }
}
