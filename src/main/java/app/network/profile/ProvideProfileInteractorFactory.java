package app.network.profile;

import app.network.repo.TripAcceptService;
import app.usecase.remote.AcceptTripRequestUseCase;
import app.usecase.remote.TripAcceptedRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

/**
 * This resolves all three dependencies and calls the module on each get(). It runs once per
 * component only because the component wraps it in a caching provider.
 */
public final class ProvideProfileInteractorFactory implements Factory<TripAcceptService> {
  private final ProfileModule module;

  private final Provider<AcceptTripRequestUseCase> profileServiceProvider;

  private final Provider<TripAcceptedRequest> settingsServiceProvider;

  private final Provider<CallbackObserver> sessionManagerProvider;

  public ProvideProfileInteractorFactory(ProfileModule module,
      Provider<AcceptTripRequestUseCase> profileServiceProvider,
      Provider<TripAcceptedRequest> settingsServiceProvider,
      Provider<CallbackObserver> sessionManagerProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static Factory<TripAcceptService> create(ProfileModule module,
      Provider<AcceptTripRequestUseCase> profileServiceProvider,
      Provider<TripAcceptedRequest> settingsServiceProvider,
      Provider<CallbackObserver> sessionManagerProvider) {
    return new ProvideProfileInteractorFactory(module, profileServiceProvider, settingsServiceProvider, sessionManagerProvider);
  }

  @Override
  public TripAcceptService get() {
    // The profile service is resolved first, so its get() triggers creation of ApiContent,
    // Retrofit and the preferences helper. The settings service then reuses the cached ApiContent.
    TripAcceptService provided = module.provideProfileInteractor(profileServiceProvider.get(), settingsServiceProvider.get(), sessionManagerProvider.get());
    // A null from provideProfileInteractor throws NullPointerException here with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
