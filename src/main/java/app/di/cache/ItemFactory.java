/*
 * Exposes CacheModule.provideService as a Factory: get() fetches an ApiContent from its provider
 * and returns the module's LogoutUseCase. It throws a NullPointerException with the given message
 * if the module returns null, and it caches nothing itself.
 */
package app.di.cache;

import app.usecase.remote.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ItemFactory implements Factory<LogoutUseCase> {
  private final CacheModule module;

  private final Provider<ApiContent> contentProvider;

  public ItemFactory(CacheModule module, Provider<ApiContent> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  public static Factory<LogoutUseCase> create(CacheModule module, Provider<ApiContent> contentProvider) {
    return new ItemFactory(module, contentProvider);
  }

  @Override
  public LogoutUseCase get() {
    return Preconditions.checkNotNull(
        module.provideService(contentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
