/*
 * Assembles the object graph behind TransferComponent and hands out one
 * LookupUserProfileRepository per component. The Builder defaults NetworkModule and
 * TransferModule, and the private constructor passes them to initialize. initialize links the
 * factories into a chain of DoubleCheck-wrapped providers, so each object is made lazily and
 * reused afterwards. The first transferService() call builds preferences, Retrofit, API content
 * and the GetUserProfileUseCase. It then builds Gson, the preference store and the callback
 * observer, and finally the repository.
 */
package app.di.transfer;

import com.google.gson.Gson;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.GsonFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsSourceFactory;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.LookupUserProfileRepository;
import app.road.prefs.PreferenceStore;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetUserProfileUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTransferComponent implements TransferComponent {

    private Provider<SharedPreferencesHelper> prefsProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiContent> apiContentProvider;
    private Provider<GetUserProfileUseCase> transferProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PreferenceStore> authProvider;
    private Provider<CallbackObserver> clientProvider;
    private Provider<LookupUserProfileRepository> transferServiceProvider;

    /**
     * Each line reads provider fields set on earlier lines, so the sequence must follow
     * dependencies. Reordering would hand a null provider to a factory.
     */
    private void initialize(final Builder builder) {
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        this.transferProvider = DoubleCheck.provider(TransferFactory.create(builder.transferModule, apiContentProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        this.authProvider = DoubleCheck.provider(PrefsSourceFactory.create(builder.networkModule, prefsProvider));
        this.clientProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        this.transferServiceProvider = DoubleCheck.provider(TransferServiceFactory.create(builder.transferModule, transferProvider,
                gsonProvider, authProvider, clientProvider));

    }

    @Override
    public LookupUserProfileRepository transferService() {
        // Returns the cached repository after the first call. Its dependencies, such as Retrofit,
        // are distinct from those held by any other component instance, including
        // DaggerRepositoryComponent.
        return transferServiceProvider.get();

    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerTransferComponent(Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private TransferModule transferModule;

        private Builder() {
        }

        /**
         * Null modules fall back to default instances. Reusing one builder for a second build
         * gives a new component with its own singletons, even though the modules are shared.
         */
        public TransferComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (transferModule == null) {
                this.transferModule = new TransferModule();
            }
            return new DaggerTransferComponent(this);
        }
    }
}
