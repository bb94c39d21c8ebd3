/*
 * Builds the object graph behind PageComponent. initialize chains prefs, Retrofit, ApiContent and
 * GetCedarTokenUseCase, plus a CallbackObserver, into a PageRepository. Each provider is wrapped
 * by DoubleCheck, so its first result is cached and later requests reuse it. Nothing is created
 * until getPageRepository is first called. Unlike the credit graph, the repository here also
 * receives the prefs helper directly.
 */
package app.di.content.page;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.PageRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetCedarTokenUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerPageComponent implements PageComponent {
    private Provider<SharedPreferencesHelper> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContentProvider;

    private Provider<GetCedarTokenUseCase> cedarTokenUseCaseProvider;

    private Provider<CallbackObserver> networkProvider;

    private Provider<PageRepository> pageRepositoryProvider;

    /**
     * Assignment order follows the dependencies because each create call captures the current
     * field value. For example, Retrofit's factory takes prefsProvider, so prefs must be set one
     * line earlier, or the factory would receive null.
     */
    private void initialize(final NetworkModule networkModuleParam, final PageModule pageModuleParam) {
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(networkModuleParam));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(networkModuleParam, retrofitProvider));
        this.cedarTokenUseCaseProvider = DoubleCheck.provider(PageSourceFactory.create(pageModuleParam, apiContentProvider));
        this.networkProvider = DoubleCheck.provider(ApiHelperFactory.create(networkModuleParam));
        // prefsProvider feeds both Retrofit and the repository, so both share one
        // SharedPreferencesHelper.
        this.pageRepositoryProvider = DoubleCheck.provider(PageFactory.create(pageModuleParam, cedarTokenUseCaseProvider, prefsProvider, networkProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerPageComponent(Builder builder) {
        initialize(builder.networkModule, builder.pageModule);
    }

    @Override
    public PageRepository getPageRepository() {
        // Returns the cached repository after the first call. That first call resolves the use
        // case, then prefs, then the observer, in PageFactory's argument order.
        return pageRepositoryProvider.get();
    }

    public static final class Builder {
        private PageModule pageModule;

        private NetworkModule networkModule;

        private Builder() {}

        /**
         * Fills any unset module with a default before wiring. The braceless if guards only the
         * single assignment under it.
         */
        public PageComponent build() {
            if (networkModule == null)
                this.networkModule = new NetworkModule();
            if (pageModule == null) {
                this.pageModule = new PageModule();
            }
            return new DaggerPageComponent(this);
        }
    }
}
