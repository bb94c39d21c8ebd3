/*
 * Builds the active-trips repository by hand. The builder supplies a NetworkModule, the
 * constructor runs initialize to set up four providers, and getTripService assembles a repository
 * from two of them. The providers read each other through the fields, so initialize must set them
 * in dependency order.
 */
package app.remote.service.di.component;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.ActiveTripsRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetActiveTripsUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * getTripService() is not cached: each call makes a new ActiveTripsRepository and
 * GetActiveTripsUseCase, while the preferences helper, Retrofit, ApiContent and CallbackObserver
 * are shared within this component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> contentProvider;

  private Provider<CallbackObserver> observerProvider;

  private void initialize(final Builder builder) {
    // Preferences come first because the Retrofit provider is built from this field. Each
    // DoubleCheck wrapper creates its value on the first get and returns that same value
    // afterwards.
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
    // ApiContent is made from the shared Retrofit provider, so placing this line above the
    // Retrofit line would hand the factory a null field.
    this.contentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    // The observer needs only the module, so its place in this order does not matter.
    this.observerProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so instances come only from Builder.build, which sets networkModule before initialize
   * reads it.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  @Override
  public ActiveTripsRepository getTripService() {
    // Only the use case and the repository are new on each call; their ApiContent and
    // CallbackObserver come from the cached providers and are the same objects every time.
    return new ActiveTripsRepository(
        new GetActiveTripsUseCase(contentProvider.get()), observerProvider.get());
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      // A missing NetworkModule is replaced by a default instance.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
