/*
 * Supplies PreferenceStore by taking a SharedPreferencesHelper from its provider and passing it to
 * NetworkModule.provideSharedPrefsSource, which wraps it in a PreferenceStoreImpl.
 */
package app.di.network;

import app.road.prefs.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.road.prefs.SharedPreferencesHelper;

public final class PrefsSourceFactory implements Factory<PreferenceStore> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesHelper> prefsProvider;

  public PrefsSourceFactory(NetworkModule module,
      Provider<SharedPreferencesHelper> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferenceStore get() {
    // The helper is resolved on each get; a null store throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(module.provideSharedPrefsSource(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(NetworkModule module,
      Provider<SharedPreferencesHelper> prefsProvider) {
    return new PrefsSourceFactory(module, prefsProvider);
  }
}
