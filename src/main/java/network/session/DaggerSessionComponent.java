/*
 * Wires the object graph that ends in a RegisterRepository. The constructor runs initialize, which
 * chains the NetworkModule factories (preferences, Retrofit, ApiContent, callback observer) and
 * the SessionModule factories into caching providers. getService() reads the final one. Each
 * DoubleCheck-wrapped provider creates its object on first use and reuses it for the life of this
 * component. Another component instance builds its own set.
 */
package network.session;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.RegisterRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.RegisterUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSessionComponent implements SessionComponent {
    private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContent;


    private Provider<RegisterUseCase> clientProvider;

    private Provider<CallbackObserver> callbackProvider;

    private Provider<RegisterRepository> serviceProvider;

    /**
     * Providers are assigned in dependency order because each factory stores the reference it
     * receives; passing a field before it is set would leave that factory holding null, which
     * fails on get().
     */
    private void initialize(final DaggerSessionComponent.Builder builder) {
        this.sharedPreferencesHelperProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, sharedPreferencesHelperProvider));
        this.apiContent =
          DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        // The registration use case shares the single cached ApiContent, and through it the same
        // Retrofit, with everything else in this component.
        this.clientProvider =
          DoubleCheck.provider(SessionClientFactory.create(builder.module, apiContent));
        this.callbackProvider =
          DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        // The repository factory gets the cached client and callback providers; no object is
        // created until getService() is first called.
        this.serviceProvider =
          DoubleCheck.provider(
            SessionServiceFactory.create(
              builder.module, clientProvider, callbackProvider));
    }

    public static DaggerSessionComponent.Builder builder() {
        return new DaggerSessionComponent.Builder();
    }

    private DaggerSessionComponent(DaggerSessionComponent.Builder builder) {

        initialize(builder);
    }

    @Override
    public RegisterRepository getService() {
        // The first call builds the repository and its dependencies; later calls on this component
        // return that same instance.
        return serviceProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private SessionModule module;

        private Builder() {
        }

        /**
         * A null module field is replaced by a new default instance, so initialize always receives
         * both modules.
         */
        public SessionComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (module == null) {
                this.module = new SessionModule();
            }
            return new DaggerSessionComponent(this);
        }
    }
}
