/*
 * Implements NetworkComponent by wiring providers from NetworkModule. The builder supplies the
 * module, and initialize wraps each factory provider in DoubleCheck. Each getter then returns the
 * one instance cached for this component. Callers get the component through builder().build().
 */
package ir.galretra.driver.model.repository.network.injection;

import com.google.gson.Gson;

import app.di.network.GsonFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.road.prefs.SharedPreferencesHelper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkComponentImpl implements NetworkComponent {
  private Provider<SharedPreferencesHelper> preferencesProvider;

  private Provider<Gson> gsonProvider;

  private NetworkComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes each provider create its object on the first get and return that same
    // instance afterwards, which is what @Singleton promises per component.
    this.preferencesProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
  }

  @Override
  public SharedPreferencesHelper getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public NetworkComponent build() {
      // This builder has no setter, so the module is always created here with its no-argument
      // constructor.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new NetworkComponentImpl(this);
    }
  }
}
