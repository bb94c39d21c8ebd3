/*
 * Implements RepositoryComponent for the login-token flow. NetworkModule supplies the preferences
 * helper, Retrofit, ApiContent and callback observer. RepositoryModule, through ClientFactory and
 * ApiRepositoryFactory, turns these into the LoginTokenUseCase and LoginTokenRepository. All six
 * providers are DoubleCheck-wrapped, so each object is created once per component, on first
 * demand.
 */
package app.di.repository;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.LoginTokenUseCase;
import app.network.repo.LoginTokenRepository;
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

public final class DaggerRepositoryComponent implements RepositoryComponent {
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> contentProvider;

  private Provider<LoginTokenUseCase> loginTokenUseCaseProvider;

  private Provider<CallbackObserver> observerProvider;

  private Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  /**
   * Each line uses providers assigned on earlier lines. Reordering would let a factory capture a
   * null field, which would fail at the first get().
   */
  private void initialize(final Builder builder) {
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
    this.contentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    // The use case receives the same cached ApiContent that every other consumer in this component
    // would get.
    this.loginTokenUseCaseProvider = DoubleCheck.provider(ClientFactory.create(builder.repositoryModule, contentProvider));
    this.observerProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.loginTokenRepositoryProvider =
        DoubleCheck.provider(
            ApiRepositoryFactory.create(
                builder.repositoryModule, loginTokenUseCaseProvider, observerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerRepositoryComponent(Builder builder) {

    initialize(builder);
  }

  @Override
  public LoginTokenRepository loginTokenRepository() {
    // Builds the chain lazily on the first call and returns the same repository afterwards.
    return loginTokenRepositoryProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Defaults are created for absent modules. This builder has no setters, so both are always new
     * default modules.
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
