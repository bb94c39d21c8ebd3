/*
 * Builds the object graph behind RepoComponent. initialize chains prefs, Retrofit, ApiContent and
 * GetAppVersionUseCase, plus a CallbackObserver, into an AppVersionRepository. Every provider is
 * wrapped by DoubleCheck, which caches its first result for the component's lifetime. The first
 * call to getContentRepository triggers the chain, and each component instance, with its own
 * modules, holds separate instances.
 */
package app.di.content.repo;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.AppVersionRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetAppVersionUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRepoComponent implements RepoComponent {
    private Provider<SharedPreferencesHelper> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContentProvider;

    private Provider<GetAppVersionUseCase> sourceProvider;

    private Provider<CallbackObserver> networkProvider;

    private Provider<AppVersionRepository> contentRepositoryProvider;

    /**
     * Each create call captures the provider field's value at that moment, so the assignments run
     * in dependency order. RepoFactory, for instance, needs sourceProvider and networkProvider
     * already set; otherwise it would keep null references and fail when resolved.
     */
    private void initialize(final NetworkModule networkModuleParam, final RepoModule repoModuleParam) {
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(networkModuleParam));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(networkModuleParam, retrofitProvider));
        this.sourceProvider = DoubleCheck.provider(RepoSourceFactory.create(repoModuleParam, apiContentProvider));
        this.networkProvider = DoubleCheck.provider(ApiHelperFactory.create(networkModuleParam));
        this.contentRepositoryProvider = DoubleCheck.provider(RepoFactory.create(repoModuleParam, sourceProvider, networkProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerRepoComponent(Builder builder) {
        initialize(builder.networkModule, builder.repoModule);
    }

    @Override
    public AppVersionRepository getContentRepository() {
        // Returns one shared repository per component. On the first call, RepoFactory resolves the
        // use case before the observer.
        return contentRepositoryProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private RepoModule repoModule;

        private Builder() {}

        /**
         * Creates a default NetworkModule and RepoModule when either is unset, then hands itself
         * to the private constructor, which reads both fields.
         */
        public RepoComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (repoModule == null) {
                this.repoModule = new RepoModule();
            }
            return new DaggerRepoComponent(this);
        }
    }
}
