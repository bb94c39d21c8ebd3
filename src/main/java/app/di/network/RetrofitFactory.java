/*
 * Supplies Retrofit by handing a SharedPreferencesHelper from its provider to
 * NetworkModule.provideRetrofit, whose interceptor later reads the token from that helper.
 */
package app.di.network;

import app.road.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> prefsProvider;

  public RetrofitFactory(NetworkModule module, Provider<SharedPreferencesHelper> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Retrofit get() {
    // This class keeps no instance, so each get builds a new client, cache and Retrofit through
    // the module; a null return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRetrofit(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<SharedPreferencesHelper> prefsProvider) {
    return new RetrofitFactory(module, prefsProvider);
  }
}
