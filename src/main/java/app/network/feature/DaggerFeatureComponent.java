/*
 * Builds, per component instance, a chain of objects that ends in one TripOperationService. The
 * preferences helper feeds Retrofit, Retrofit feeds ApiContent, ApiContent feeds the four trip use
 * cases, and those use cases plus a CallbackObserver feed the service. Every provider is wrapped
 * in DoubleCheck, so each object is created lazily on its first get() and then reused for the life
 * of this component. Construction goes only through builder().build(), which fills in default
 * modules before initialize wires the providers.
 */
package app.network.feature;

import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.network.repo.TripOperationService;
import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.ArriveToPassengerUseCase;
import app.usecase.remote.EndTripUseCase;
import app.usecase.remote.GotoPassengerUseCase;
import app.usecase.remote.StartTripUseCase;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeatureComponent implements FeatureComponent {
  private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiContent> apiContentProvider;

  private Provider<GotoPassengerUseCase> gotoPassengerUseCaseProvider;

  private Provider<ArriveToPassengerUseCase> arriveToPassengerUseCaseProvider;

  private Provider<StartTripUseCase> startTripUseCaseProvider;

  private Provider<EndTripUseCase> endTripUseCaseProvider;

  private Provider<CallbackObserver> callbackObserverProvider;

  private Provider<TripOperationService> featureInteractorProvider;

  /**
   * Order matters here. Each factory keeps the provider fields passed to it at creation, so a
   * provider must be assigned before any later line that passes it. Moving a line up would hand a
   * null provider to a factory, and that factory would fail on its first get(). Nothing is
   * instantiated here; the providers are only wired.
   */
  private void initialize(final Builder builder) {
    this.sharedPreferencesHelperProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, sharedPreferencesHelperProvider));
    this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
    this.gotoPassengerUseCaseProvider = DoubleCheck.provider(ProvideGotoPassengerUseCaseFactory.create(builder.featureModule, apiContentProvider));
    this.arriveToPassengerUseCaseProvider = DoubleCheck.provider(ProvideArriveToPassengerUseCaseFactory.create(builder.featureModule, apiContentProvider));
    this.startTripUseCaseProvider = DoubleCheck.provider(ProvideStartTripUseCaseFactory.create(builder.featureModule, apiContentProvider));
    this.endTripUseCaseProvider = DoubleCheck.provider(ProvideEndTripUseCaseFactory.create(builder.featureModule, apiContentProvider));
    // The CallbackObserver factory takes only the network module and no other provider, so
    // creating it does not pull in the Retrofit and ApiContent chain.
    this.callbackObserverProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.featureInteractorProvider = DoubleCheck.provider(FeatureInteractorFactory.create(builder.featureModule, gotoPassengerUseCaseProvider, arriveToPassengerUseCaseProvider, startTripUseCaseProvider, endTripUseCaseProvider, callbackObserverProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerFeatureComponent(Builder builder) {
    initialize(builder);
  }

  @Override
  public TripOperationService getFeatureInteractor() {
    return featureInteractorProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private FeatureModule featureModule;

    private Builder() {
    }

    /**
     * A module left null gets a fresh default instance, so initialize is never handed a null
     * module.
     */
    public FeatureComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (featureModule == null) {
        this.featureModule = new FeatureModule();
      }
      return new DaggerFeatureComponent(this);
    }
  }
}
