/*
 * Makes RepositoryModule.provideService usable as a Factory for LoginTokenUseCase: get() pulls the
 * ApiContent from its provider and returns the module's new use case. A null result is rejected
 * with a NullPointerException. Without an outer cache, each get() would create another use case.
 */
package app.di.repository;

import app.usecase.remote.LoginTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ClientFactory implements Factory<LoginTokenUseCase> {
  private final RepositoryModule module;

  private final Provider<ApiContent> contentProvider;

  public ClientFactory(RepositoryModule module, Provider<ApiContent> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static Factory<LoginTokenUseCase> create(
      RepositoryModule module, Provider<ApiContent> contentProvider) {
    return new ClientFactory(module, contentProvider);
  }

  @Override
  public LoginTokenUseCase get() {
    return Preconditions.checkNotNull(
        module.provideService(contentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
