/*
 * Creates a new LoginUseCase on every get, injecting the ApiContent from its provider; unlike the
 * module-backed factories, it builds the object itself and adds no null check.
 */
package app.usecase.remote;

import dagger.internal.Factory;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<ApiContent> apiContentProvider;

  public LoginUseCaseFactory(Provider<ApiContent> apiContentProvider) {
    this.apiContentProvider = apiContentProvider;
  }

  @Override
  public LoginUseCase get() {
    return new LoginUseCase(apiContentProvider.get());
  }

  public static Factory<LoginUseCase> create(Provider<ApiContent> apiContentProvider) {
    return new LoginUseCaseFactory(apiContentProvider);
  }
}
