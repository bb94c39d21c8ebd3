/*
 * Builds a TripOperationService by pulling the four trip use cases and a CallbackObserver from its
 * providers and passing them to FeatureModule.provideFeatureInteractor. It caches nothing itself.
 * In DaggerFeatureComponent it is wrapped in DoubleCheck, which keeps the first result. Its input
 * providers are DoubleCheck-wrapped too, so repeated calls on this factory alone would build a new
 * service around the same use-case instances.
 */
package app.network.feature;

import app.network.repo.TripOperationService;
import app.usecase.remote.ArriveToPassengerUseCase;
import app.usecase.remote.EndTripUseCase;
import app.usecase.remote.GotoPassengerUseCase;
import app.usecase.remote.StartTripUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class FeatureInteractorFactory implements Factory<TripOperationService> {
  /**
   * The module whose provider method does the actual construction. It is the same module instance
   * that the component hands to the other feature factories.
   */
  private final FeatureModule module;

  private final Provider<GotoPassengerUseCase> gotoPassengerUseCaseProvider;

  private final Provider<ArriveToPassengerUseCase> arriveToPassengerUseCaseProvider;

  private final Provider<StartTripUseCase> startTripUseCaseProvider;

  private final Provider<EndTripUseCase> endTripUseCaseProvider;

  private final Provider<CallbackObserver> callbackObserverProvider;

  public FeatureInteractorFactory(FeatureModule module,
      Provider<GotoPassengerUseCase> gotoPassengerUseCaseProvider,
      Provider<ArriveToPassengerUseCase> arriveToPassengerUseCaseProvider,
      Provider<StartTripUseCase> startTripUseCaseProvider,
      Provider<EndTripUseCase> endTripUseCaseProvider,
      Provider<CallbackObserver> callbackObserverProvider) {
    this.module = module;
    this.gotoPassengerUseCaseProvider = gotoPassengerUseCaseProvider;
    this.arriveToPassengerUseCaseProvider = arriveToPassengerUseCaseProvider;
    this.startTripUseCaseProvider = startTripUseCaseProvider;
    this.endTripUseCaseProvider = endTripUseCaseProvider;
    this.callbackObserverProvider = callbackObserverProvider;
  }

  /**
   * Static entry point used by the component. It only stores its arguments, so any of these
   * providers may belong to an object that has not been created yet.
   */
  public static Factory<TripOperationService> create(FeatureModule module,
      Provider<GotoPassengerUseCase> gotoPassengerUseCaseProvider,
      Provider<ArriveToPassengerUseCase> arriveToPassengerUseCaseProvider,
      Provider<StartTripUseCase> startTripUseCaseProvider,
      Provider<EndTripUseCase> endTripUseCaseProvider,
      Provider<CallbackObserver> callbackObserverProvider) {
    return new FeatureInteractorFactory(module, gotoPassengerUseCaseProvider, arriveToPassengerUseCaseProvider, startTripUseCaseProvider, endTripUseCaseProvider, callbackObserverProvider);
  }

  @Override
  public TripOperationService get() {
    // Arguments are evaluated left to right. The first get() on the go-to-passenger provider triggers
    // creation of ApiContent, Retrofit and the preferences helper, and the other use cases then
    // reuse those cached instances.
    TripOperationService provided = module.provideFeatureInteractor(gotoPassengerUseCaseProvider.get(), arriveToPassengerUseCaseProvider.get(), startTripUseCaseProvider.get(), endTripUseCaseProvider.get(), callbackObserverProvider.get());
    // If provideFeatureInteractor returns null, execution stops here with a NullPointerException,
    // so callers never receive a null service.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
