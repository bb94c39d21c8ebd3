/*
 * Wires the object graph that ends in a PaymentUrlRepository. The constructor runs initialize,
 * which links the NetworkModule factories (preferences, Retrofit, ApiContent, callback observer)
 * with the FeatureModule factories into caching providers. getService() reads the final provider.
 * DoubleCheck wrapping means each dependency is built once per component, on first demand. A
 * second component gets its own instances.
 */
package network.feature;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.PaymentUrlRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetPaymentUrlUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeatureComponent implements FeatureComponent {
    private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContent;

    private Provider<GetPaymentUrlUseCase> clientProvider;

    private Provider<CallbackObserver> callbackProvider;

    private Provider<PaymentUrlRepository> serviceProvider;

    /**
     * Order matters: each factory captures the provider reference it is given, so every field must
     * already be assigned before it is passed on, or the factory holds null and fails on get().
     */
    private void initialize(final Builder builder) {
        this.sharedPreferencesHelperProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, sharedPreferencesHelperProvider));
        this.apiContent =
                DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        this.clientProvider =
                DoubleCheck.provider(FeatureClientFactory.create(builder.module, apiContent));
        this.callbackProvider =
                DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        // Only the client and callback providers feed the repository; nothing is constructed until
        // getService() is first called.
        this.serviceProvider =
          DoubleCheck.provider(
            FeatureServiceFactory.create(
              builder.module, clientProvider, callbackProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerFeatureComponent(Builder builder) {

        initialize(builder);
    }

    @Override
    public PaymentUrlRepository getService() {
        // The first call builds the repository and its chain; later calls on this component return
        // the same object.
        return serviceProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private FeatureModule module;

        private Builder() {}

        /**
         * Missing modules are filled with default instances so initialize always has both.
         */
        public FeatureComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (module == null) {
                this.module = new FeatureModule();
            }
            return new DaggerFeatureComponent(this);
        }
    }
}
