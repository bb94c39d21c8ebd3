/*
 * Implements SessionComponent, which needs only NetworkModule. It caches the preferences helper,
 * Retrofit, ApiContent, a PreferenceStore and a callback observer through DoubleCheck, then
 * assembles a LoginService from the ApiContent, the store and the observer. Unlike the other
 * components, loginService() constructs a new LoginService and LoginUseCase on every call. Only
 * their dependencies are shared across calls.
 */
package app.di.session;

import app.road.prefs.PreferenceStore;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.LoginUseCase;
import app.usecase.remote.LoginUseCaseFactory;
import app.network.repo.LoginService;
import app.network.repo.LoginServiceFactory;
import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsSourceFactory;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSessionComponent implements SessionComponent {
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> contentProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<PreferenceStore> sourceProvider;

  private Provider<CallbackObserver> observerProvider;

  private void initialize(final Builder builder) {
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
    this.contentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    // Unlike its neighbours, this provider is not wrapped in DoubleCheck, so it adds no caching of
    // its own.
    this.loginUseCaseProvider = LoginUseCaseFactory.create(contentProvider);
    // Takes prefsProvider, so PreferenceStore and Retrofit are built from the same
    // SharedPreferencesHelper instance.
    this.sourceProvider = DoubleCheck.provider(PrefsSourceFactory.create(builder.networkModule, prefsProvider));
    this.observerProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    // The created factory is not kept; loginService() builds its LoginService directly.
    LoginServiceFactory.create(loginUseCaseProvider, sourceProvider, observerProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerSessionComponent(Builder builder) {

    initialize(builder);
  }

  @Override
  public LoginService loginService() {
    // Each call returns a distinct LoginService with its own LoginUseCase. The ApiContent,
    // PreferenceStore and CallbackObserver are this component's cached instances, created on the
    // first call.
    return new LoginService(
        new LoginUseCase(contentProvider.get()), sourceProvider.get(), observerProvider.get());
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    public SessionComponent build() {
      // This builder has no other module and no setter, so it always supplies a new NetworkModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerSessionComponent(this);
    }
  }
}
