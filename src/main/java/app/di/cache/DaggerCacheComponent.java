/*
 * Implements CacheComponent with the same network chain as the sibling components (preferences
 * helper, Retrofit, ApiContent), which feeds CacheModule's logout use case and repository. Every
 * provider is DoubleCheck-wrapped, so each object is built lazily and once per component instance.
 * A second component obtained from builder() has its own providers and its own caches.
 */
package app.di.cache;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.LogoutUseCase;
import app.network.repo.LogoutRepository;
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

public final class DaggerCacheComponent implements CacheComponent {
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> contentProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<CallbackObserver> observerProvider;

  private Provider<LogoutRepository> logoutRepositoryProvider;

  /**
   * Assignments run in dependency order because each factory captures the provider fields set
   * before it. A field read before it is assigned would still be null.
   */
  private void initialize(final Builder builder) {
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
    this.contentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    // ItemFactory produces the LogoutUseCase from the cached ApiContent provider.
    this.logoutUseCaseProvider = DoubleCheck.provider(ItemFactory.create(builder.cacheModule, contentProvider));
    this.observerProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.logoutRepositoryProvider =
        DoubleCheck.provider(
            CacheRepositoryFactory.create(builder.cacheModule, logoutUseCaseProvider, observerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerCacheComponent(Builder builder) {

    initialize(builder);
  }

  @Override
  public LogoutRepository logoutRepository() {
    // The first call builds the whole chain, and repeated calls return the cached repository.
    return logoutRepositoryProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private CacheModule cacheModule;

    private Builder() {}

    /**
     * Both modules always end up as default instances, since this builder gives no way to set
     * them.
     */
    public CacheComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      return new DaggerCacheComponent(this);
    }
  }
}
