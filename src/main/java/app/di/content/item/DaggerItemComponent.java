/*
 * Builds the object graph behind ItemComponent. initialize chains prefs, Retrofit, ApiContent and
 * IncreaseCreditUseCase, plus a CallbackObserver, into a CreditRepository. Each provider is
 * wrapped by DoubleCheck, so its first result is cached and later requests reuse it. Nothing is
 * created until getItemRepository is first called, which pulls the whole chain through once.
 * Instances are shared only within one component, so a second component from Builder gets its own.
 */
package app.di.content.item;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.CreditRepository;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.IncreaseCreditUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerItemComponent implements ItemComponent {
    private Provider<SharedPreferencesHelper> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContentProvider;

    private Provider<IncreaseCreditUseCase> increaseCreditUseCaseProvider;

    private Provider<CallbackObserver> networkProvider;

    private Provider<CreditRepository> itemRepositoryProvider;

    /**
     * Order matters because each create call captures the provider field as it stands at that
     * moment. A field used as input must be assigned above its user; moving a line up would hand
     * the factory null, and get would fail.
     */
    private void initialize(final NetworkModule networkModuleParam, final ItemModule itemModuleParam) {
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(networkModuleParam));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(networkModuleParam, retrofitProvider));
        this.increaseCreditUseCaseProvider = DoubleCheck.provider(ApiCacheFactory.create(itemModuleParam, apiContentProvider));
        this.networkProvider = DoubleCheck.provider(ApiHelperFactory.create(networkModuleParam));
        this.itemRepositoryProvider = DoubleCheck.provider(ItemFactory.create(itemModuleParam, increaseCreditUseCaseProvider, networkProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerItemComponent(Builder builder) {
        initialize(builder.networkModule, builder.itemModule);
    }

    @Override
    public CreditRepository getItemRepository() {
        // Returns the same instance on every call. The first call resolves the use case, which
        // pulls ApiContent, Retrofit and prefs in turn, and then the CallbackObserver.
        return itemRepositoryProvider.get();
    }

    public static final class Builder {
        private ItemModule itemModule;

        private NetworkModule networkModule;

        private Builder() {}

        /**
         * The Builder shows no setters, so build fills each unset module with a fresh default
         * before wiring. The returned component owns those modules.
         */
        public ItemComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (itemModule == null) {
                this.itemModule = new ItemModule();
            }
            return new DaggerItemComponent(this);
        }
    }
}
