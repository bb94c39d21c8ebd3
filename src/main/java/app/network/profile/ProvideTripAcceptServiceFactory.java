/*
 * Supplies TripAcceptService to the dependency graph by taking one value from each of three
 * providers and passing them to ProfileModule.provideTripAcceptService. The providers themselves
 * are kept, not their values, so each get() call resolves them again and asks the module again.
 * Whether the same objects come back each time depends on how those providers are scoped.
 */
package app.network.profile;

import app.network.repo.TripAcceptService;
import app.usecase.remote.AcceptTripRequestUseCase;
import app.usecase.remote.TripAcceptedRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class ProvideTripAcceptServiceFactory implements Factory<TripAcceptService> {
  /**
   * The module whose provides method does the actual construction; get() only gathers its three
   * arguments.
   */
  private final ProfileModule module;

  private final Provider<AcceptTripRequestUseCase> acceptTripRequestUseCaseProvider;

  private final Provider<TripAcceptedRequest> tripAcceptedRequestProvider;

  private final Provider<CallbackObserver> callbackObserverProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public ProvideTripAcceptServiceFactory(ProfileModule module,
      Provider<AcceptTripRequestUseCase> acceptTripRequestUseCaseProvider,
      Provider<TripAcceptedRequest> tripAcceptedRequestProvider,
      Provider<CallbackObserver> callbackObserverProvider) {
    this.module = module;
    this.acceptTripRequestUseCaseProvider = acceptTripRequestUseCaseProvider;
    this.tripAcceptedRequestProvider = tripAcceptedRequestProvider;
    this.callbackObserverProvider = callbackObserverProvider;
  }

  /**
   * Builds the same factory as the constructor. The result is typed as Factory, so callers rely on
   * get() alone.
   */
  public static Factory<TripAcceptService> create(ProfileModule module,
      Provider<AcceptTripRequestUseCase> acceptTripRequestUseCaseProvider,
      Provider<TripAcceptedRequest> tripAcceptedRequestProvider,
      Provider<CallbackObserver> callbackObserverProvider) {
    return new ProvideTripAcceptServiceFactory(module, acceptTripRequestUseCaseProvider, tripAcceptedRequestProvider, callbackObserverProvider);
  }

  @Override
  public TripAcceptService get() {
    // The accept-trip use case is resolved first, so its get() triggers creation of ApiContent,
    // Retrofit and the preferences helper. The accepted-trip request then reuses that ApiContent.
    TripAcceptService provided = module.provideTripAcceptService(acceptTripRequestUseCaseProvider.get(), tripAcceptedRequestProvider.get(), callbackObserverProvider.get());
    // A null from provideTripAcceptService throws NullPointerException here with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
