/*
 * Adapts ContentModule.provideContentService to a Provider. Each time get() is called, it turns
 * the ApiContent from its provider into a TurnoverRequest.
 */
package app.network.content;

import app.usecase.remote.TurnoverRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class ContentServiceFactory implements Factory<TurnoverRequest> {
  private final ContentModule module;

  private final Provider<ApiContent> apiContentProvider;

  public ContentServiceFactory(
      final ContentModule module, final Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<TurnoverRequest> create(
      final ContentModule module, final Provider<ApiContent> apiContentProvider) {
    return new ContentServiceFactory(module, apiContentProvider);
  }

  /**
   * Each call asks apiContentProvider for an instance and builds a fresh TurnoverRequest. Reuse
   * depends on the component wrapping this factory in DoubleCheck.
   */
  @Override
  public TurnoverRequest get() {
    TurnoverRequest instance = module.provideContentService(apiContentProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
