/*
 * Creates LoginService objects for the dependency graph by taking a LoginUseCase, a
 * PreferenceStore and a CallbackObserver from their providers and passing them to the constructor.
 * Because it calls the constructor directly rather than a module method, no null check is needed.
 */
package app.network.repo;

import app.road.prefs.PreferenceStore;
import app.usecase.remote.LoginUseCase;

import dagger.internal.Factory;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class LoginServiceFactory implements Factory<LoginService> {
  private final Provider<LoginUseCase> serviceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<CallbackObserver> networkProvider;

  public LoginServiceFactory(Provider<LoginUseCase> serviceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<CallbackObserver> networkProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Builds a new LoginService from the three providers on each call.
   */
  @Override
  public LoginService get() {
    // The providers are resolved left to right, LoginUseCase first; whether they return shared
    // objects depends on how each one is scoped.
    return new LoginService(serviceProvider.get(), preferenceStoreProvider.get(), networkProvider.get());
  }

  public static Factory<LoginService> create(Provider<LoginUseCase> serviceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<CallbackObserver> networkProvider) {
    return new LoginServiceFactory(serviceProvider, preferenceStoreProvider, networkProvider);
  }
}
