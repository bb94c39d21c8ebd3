/*
 * Connects LocationModule with NetworkModule so that getRepository() returns a
 * LocationTrackingService. Preferences feed Retrofit, Retrofit feeds ApiContent, ApiContent
 * becomes an UpdateLocationRequest, and that request joins a CallbackObserver to form the service.
 * Each provider is wrapped in DoubleCheck, so a single component instance hands back the same
 * objects on every call.
 */
package app.network.location;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.UpdateLocationRequest;
import app.network.repo.LocationTrackingService;
import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the graph behind LocationComponent. Every binding is created lazily on the first
 * getRepository() call.
 */
public final class DaggerLocationComponent implements LocationComponent {
  private Provider<SharedPreferencesHelper> prefsHelper;

  private Provider<Retrofit> retrofit;

  private Provider<ApiContent> apiContent;

  private Provider<UpdateLocationRequest> locationService;

  private Provider<CallbackObserver> callbackObserver;

  /**
   * This is the top of the chain and the one getRepository() reads. Asking it resolves
   * locationService and callbackObserver in turn.
   */
  private Provider<LocationTrackingService> locationRepository;

  /**
   * Lines must stay in dependency order: each create() captures the current value of the fields
   * passed to it, and a field still null at that moment would break get() later.
   */
  private void initialize(final Builder builder) {
    this.prefsHelper = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsHelper));
    this.apiContent = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofit));
    this.locationService =
        DoubleCheck.provider(LocationServiceFactory.create(builder.locationModule, apiContent));
    // The CallbackObserver depends only on NetworkModule, not on the Retrofit chain, so it can sit
    // anywhere before locationRepository.
    this.callbackObserver = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.locationRepository =
        DoubleCheck.provider(
            LocationRepositoryFactory.create(
                builder.locationModule, locationService, callbackObserver));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerLocationComponent(final Builder builder) {
    initialize(builder);
  }

  @Override
  public LocationTrackingService getRepository() {
    return locationRepository.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private LocationModule locationModule;

    private Builder() {}

    /**
     * Null modules are filled with default instances here. Because only build() assigns them in
     * this class, every component gets fresh modules and its own singletons.
     */
    public LocationComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      return new DaggerLocationComponent(this);
    }
  }
}
