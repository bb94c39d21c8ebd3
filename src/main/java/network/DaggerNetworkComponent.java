/*
 * Wires the object graph that ends in a NavigationRepository. The constructor runs initialize,
 * which chains the factories of NetworkModule and MapPolylineModule into caching providers, and
 * getService() reads the last of them. Every provider is wrapped in DoubleCheck, so within one
 * component each dependency is created on first use and then shared. A component built from
 * another Builder gets its own separate instances. Builder.build creates default module instances
 * for any null module field before construction.
 */
package network;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.ArrayListHolder;
import app.network.repo.NavigationRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetMapPolylineUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> apiContent;

  private Provider<GetMapPolylineUseCase> clientProvider;

  private Provider<ArrayListHolder> arrayListHolderProvider;

  private Provider<CallbackObserver> adapterProvider;

  private Provider<NavigationRepository> serviceProvider;

  /**
   * Assignments must follow dependency order: each factory stores the provider reference it is
   * given at creation time, so a field still null at that point would be kept as null and fail
   * with NullPointerException on the first get().
   */
  private void initialize(final Builder builder) {
    this.sharedPreferencesHelperProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, sharedPreferencesHelperProvider));
    this.apiContent =
        DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    // The use case receives the cached ApiContent provider, so it shares the same ApiContent and
    // Retrofit instances as the rest of this component.
    this.clientProvider =
        DoubleCheck.provider(ClientFactory.create(builder.module, apiContent));
    this.arrayListHolderProvider = DoubleCheck.provider(ArrayListHolderFactory.create(builder.module));
    this.adapterProvider =
        DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    // The providers are handed over in the order ServiceFactory expects: client, holder, observer.
    // Nothing is built yet; creation waits for the first getService() call.
    this.serviceProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                builder.module, clientProvider, arrayListHolderProvider, adapterProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerNetworkComponent(Builder builder) {

    initialize(builder);
  }

  @Override
  public NavigationRepository getService() {
    // The first call builds the repository and its whole dependency chain; later calls on the same
    // component return that cached instance.
    return serviceProvider.get();
  }

  public static final class Builder {
    private app.di.network.NetworkModule networkModule;

    private MapPolylineModule module;

    private Builder() {}

    /**
     * Null module fields are replaced with fresh default instances, so initialize never receives a
     * null module.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new app.di.network.NetworkModule();
      }
      if (module == null) {
        this.module = new MapPolylineModule();
      }
      return new DaggerNetworkComponent(this);
    }
  }
}
