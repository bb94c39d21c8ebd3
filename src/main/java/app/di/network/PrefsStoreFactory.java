/*
 * Supplies SharedPreferencesHelper via NetworkModule.providePrefsStore, which creates a new helper
 * each time it is called; the same helper type feeds both the Retrofit and PreferenceStore
 * factories.
 */
package app.di.network;

import app.road.prefs.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsStoreFactory implements Factory<SharedPreferencesHelper> {
  private final NetworkModule module;

  public PrefsStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesHelper get() {
    return Preconditions.checkNotNull(module.providePrefsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesHelper> create(NetworkModule module) {
    return new PrefsStoreFactory(module);
  }
}
