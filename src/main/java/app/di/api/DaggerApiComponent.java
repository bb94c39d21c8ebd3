/*
 * Implements ApiComponent by wiring providers in dependency order: preferences helper, Retrofit,
 * ApiContent, use case, callback observer, then repository. Each provider is wrapped in
 * DoubleCheck, so within one component instance every object is created at most once, lazily, on
 * its first get(). Callers reach an instance only through builder().build(), which fills in the
 * default modules.
 */
package app.di.api;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetDriverTripsUseCase;
import app.network.repo.DriverTripsRepository;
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

public final class DaggerApiComponent implements ApiComponent {
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> contentProvider;

  private Provider<GetDriverTripsUseCase> serviceProvider;

  private Provider<CallbackObserver> apiProvider;

  private Provider<DriverTripsRepository> repositoryProvider;

  /**
   * Order matters here because each factory captures provider fields assigned above it. Moving a
   * line earlier would hand a null provider to a factory, and the failure would only show at the
   * first get().
   */
  private void initialize(final Builder builder) {
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
    this.contentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(builder.apiModule, contentProvider));
    this.apiProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.repositoryProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.apiModule, serviceProvider, apiProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerApiComponent(Builder builder) {

    initialize(builder);
  }

  @Override
  public DriverTripsRepository repository() {
    // Nothing is built before the first call, which creates the whole chain. Later calls return
    // the same repository from the DoubleCheck cache.
    return repositoryProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * Absent modules are replaced by new default instances. This builder offers no setters, so
     * both modules are always the defaults.
     */
    public ApiComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiComponent(this);
    }
  }
}
