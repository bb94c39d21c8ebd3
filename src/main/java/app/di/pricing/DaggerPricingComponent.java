/*
 * Implements PricingComponent by chaining Dagger providers: preferences feed Retrofit, Retrofit
 * feeds ApiContent, ApiContent feeds the SetScoreUseCase, and the use case with the
 * CallbackObserver feeds the ScoreRepository. Building the component only wires providers; the
 * repository and use case appear on the first getPricingService call and stay cached in this
 * component instance.
 */
package app.di.pricing;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.SetScoreUseCase;
import app.network.repo.ScoreRepository;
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

public final class DaggerPricingComponent implements PricingComponent {
    private Provider<SharedPreferencesHelper> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContentProvider;

    private Provider<SetScoreUseCase> pricingSourceProvider;

    private Provider<CallbackObserver> apiSessionProvider;

    private Provider<ScoreRepository> pricingServiceProvider;

    private DaggerPricingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line passes provider fields set on earlier lines, so the order must follow the
     * dependencies; a line moved above its input would receive null.
     */
    private void initialize(final Builder builder) {
        // Every binding is wrapped in DoubleCheck so it is created only once per component
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        this.pricingSourceProvider = DoubleCheck.provider(PricingSourceFactory.create(builder.pricingModule, apiContentProvider));
        // The observer takes only the network module, not Retrofit or the use case.
        this.apiSessionProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        this.pricingServiceProvider = DoubleCheck.provider(PricingServiceFactory.create(builder.pricingModule, pricingSourceProvider, apiSessionProvider));
    }

    @Override
    public ScoreRepository getPricingService() {
        // The first call builds the repository and, through the pricing factories, the
        // SetScoreUseCase and ApiContent it needs; later calls return that same ScoreRepository.
        return pricingServiceProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private PricingModule pricingModule;

        private Builder() {
        }

        /**
         * A module still null is replaced with a default, so builder().build() is enough.
         */
        public PricingComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (pricingModule == null) {
                this.pricingModule = new PricingModule();
            }
            return new DaggerPricingComponent(this);
        }
    }
}
