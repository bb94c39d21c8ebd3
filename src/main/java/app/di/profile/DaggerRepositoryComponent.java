/*
 * Builds and holds the object graph that yields one UserProfileRepository per component instance.
 * The Builder supplies NetworkModule and RepositoryModule, and the private constructor hands them
 * to initialize. initialize wraps each factory in DoubleCheck, so every binding is created lazily
 * and at most once. repository() then pulls from the last provider in that chain. No bound object
 * is created until repository() is first called. That call builds preferences, Retrofit, API
 * content and the update request, then Gson, the preference store and the callback observer.
 */
package app.di.profile;

import com.google.gson.Gson;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.GsonFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsSourceFactory;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.UserProfileRepository;
import app.road.prefs.PreferenceStore;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.UpdateProfileRequest;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRepositoryComponent implements RepositoryComponent {

    private Provider<SharedPreferencesHelper> prefsProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiContent> apiContentProvider;
    private Provider<UpdateProfileRequest> updateProfileRequestProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PreferenceStore> authProvider;
    private Provider<CallbackObserver> clientProvider;
    private Provider<UserProfileRepository> repositoryProvider;

    /**
     * Order matters here. Each create call receives provider fields assigned on earlier lines, so
     * moving a line above the one that fills its dependency would pass a null provider into the
     * factory.
     */
    private void initialize(final Builder builder) {
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        this.updateProfileRequestProvider = DoubleCheck.provider(UpdateProfileRequestFactory.create(builder.repositoryModule, apiContentProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        this.authProvider = DoubleCheck.provider(PrefsSourceFactory.create(builder.networkModule, prefsProvider));
        this.clientProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.repositoryModule, updateProfileRequestProvider,
                gsonProvider, authProvider, clientProvider));

    }

    @Override
    public UserProfileRepository repository() {
        // DoubleCheck returns the same repository on every call to this component. A separately
        // built component gets its own repository, and its own Retrofit and preferences objects.
        return repositoryProvider.get();

    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerRepositoryComponent(Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private RepositoryModule repositoryModule;

        private Builder() {
        }

        /**
         * Missing modules are replaced by default instances. The module fields are never assigned
         * anywhere else, so a fresh builder always gets default modules. Calling build twice on
         * one builder reuses those modules but yields a separate component with separate
         * singletons.
         */
        public RepositoryComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            return new DaggerRepositoryComponent(this);
        }
    }
}
