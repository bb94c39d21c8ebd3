/*
 * Builds, per component instance, the object chain that ends in one TripAcceptService. Preferences
 * feed Retrofit, Retrofit feeds ApiContent, ApiContent feeds AcceptTripRequestUseCase and
 * TripAcceptedRequest, and those two plus a CallbackObserver feed the service. All providers are
 * DoubleCheck-wrapped, so each object is created on its first get() and then kept. This component
 * makes its own NetworkModule and Retrofit and does not share them with DaggerFeatureComponent.
 */
package app.network.profile;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.TripAcceptService;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.AcceptTripRequestUseCase;
import app.usecase.remote.TripAcceptedRequest;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> apiContentProvider;

  private Provider<AcceptTripRequestUseCase> acceptTripRequestUseCaseProvider;

  private Provider<TripAcceptedRequest> tripAcceptedRequestProvider;

  private Provider<CallbackObserver> callbackObserverProvider;

  private Provider<TripAcceptService> tripAcceptServiceProvider;

  /**
   * Providers must be assigned before they are passed on, because each factory keeps the provider
   * reference it receives. Reordering these lines would give a factory a null provider, which
   * would fail on first use.
   */
  private void initialize(final Builder builder) {
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
    this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    this.acceptTripRequestUseCaseProvider = DoubleCheck.provider(ProvideAcceptTripRequestUseCaseFactory.create(builder.profileModule, apiContentProvider));
    this.tripAcceptedRequestProvider = DoubleCheck.provider(ProvideTripAcceptedRequestFactory.create(builder.profileModule, apiContentProvider));
    this.callbackObserverProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.tripAcceptServiceProvider = DoubleCheck.provider(ProvideTripAcceptServiceFactory.create(builder.profileModule, acceptTripRequestUseCaseProvider, tripAcceptedRequestProvider, callbackObserverProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  @Override
  public TripAcceptService getTripAcceptService() {
    return tripAcceptServiceProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ProfileModule profileModule;

    private Builder() {
    }

    /**
     * A null module is replaced with a default instance before initialize uses it.
     */
    public ProfileComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      return new DaggerProfileComponent(this);
    }
  }
}
