/*
 * Implements HistoryComponent by linking Dagger factories into providers: preferences feed
 * Retrofit, Retrofit feeds ApiContent, ApiContent feeds the TripCanceledAfterAcceptUseCase, and
 * that use case together with the CallbackObserver feeds the TripMessageService. The service and
 * the use case are made on the first getHistoryService call, and the cache belongs to this
 * component instance alone.
 */
package app.di.history;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.TripCanceledAfterAcceptUseCase;
import app.network.repo.TripMessageService;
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

public final class DaggerHistoryComponent implements HistoryComponent {
    private Provider<SharedPreferencesHelper> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContentProvider;

    private Provider<TripCanceledAfterAcceptUseCase> historySourceProvider;

    private Provider<CallbackObserver> apiSessionProvider;

    private Provider<TripMessageService> historyServiceProvider;

    private DaggerHistoryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives provider fields set on earlier lines, so reordering
     * would hand a factory a null provider.
     */
    private void initialize(final Builder builder) {
        // Every binding is wrapped in DoubleCheck so it is created only once per component
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        this.historySourceProvider = DoubleCheck.provider(HistorySourceFactory.create(builder.historyModule, apiContentProvider));
        // The observer takes only the network module and no provider inputs, so its place after
        // the use case line is not forced.
        this.apiSessionProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        this.historyServiceProvider = DoubleCheck.provider(HistoryServiceFactory.create(builder.historyModule, historySourceProvider, apiSessionProvider));
    }

    @Override
    public TripMessageService getHistoryService() {
        // The first call builds the service and, through the history factories, the use case and
        // ApiContent it needs; every later call returns that same TripMessageService.
        return historyServiceProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private HistoryModule historyModule;

        private Builder() {
        }

        /**
         * A default is made for each module left null, so builder().build() alone gives a working
         * component.
         */
        public HistoryComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (historyModule == null) {
                this.historyModule = new HistoryModule();
            }
            return new DaggerHistoryComponent(this);
        }
    }
}
