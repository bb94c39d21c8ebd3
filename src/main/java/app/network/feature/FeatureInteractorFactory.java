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

/**
 * This factory resolves all five dependencies and calls the module on every get(). The component
 * wraps it in a caching provider, so this happens once per component.
 */
public final class FeatureInteractorFactory implements Factory<TripOperationService> {
  private final FeatureModule module;

  private final Provider<GotoPassengerUseCase> cardRepositoryProvider;

  private final Provider<ArriveToPassengerUseCase> userRepositoryProvider;

  private final Provider<StartTripUseCase> productRepositoryProvider;

  private final Provider<EndTripUseCase> orderRepositoryProvider;

  private final Provider<CallbackObserver> sessionManagerProvider;

  /**
   * This stores providers, not instances, so creating the factory builds nothing.
   */
  public FeatureInteractorFactory(FeatureModule module,
      Provider<GotoPassengerUseCase> cardRepositoryProvider,
      Provider<ArriveToPassengerUseCase> userRepositoryProvider,
      Provider<StartTripUseCase> productRepositoryProvider,
      Provider<EndTripUseCase> orderRepositoryProvider,
      Provider<CallbackObserver> sessionManagerProvider) {
    this.module = module;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static Factory<TripOperationService> create(FeatureModule module,
      Provider<GotoPassengerUseCase> cardRepositoryProvider,
      Provider<ArriveToPassengerUseCase> userRepositoryProvider,
      Provider<StartTripUseCase> productRepositoryProvider,
      Provider<EndTripUseCase> orderRepositoryProvider,
      Provider<CallbackObserver> sessionManagerProvider) {
    return new FeatureInteractorFactory(module, cardRepositoryProvider, userRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, sessionManagerProvider);
  }

  @Override
  public TripOperationService get() {
    // Arguments are evaluated left to right. The first get() on the card provider triggers
    // creation of ApiContent, Retrofit and the preferences helper, and the other use cases then
    // reuse those cached instances.
    TripOperationService provided = module.provideFeatureInteractor(cardRepositoryProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), sessionManagerProvider.get());
    // A null from provideFeatureInteractor throws NullPointerException here with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
