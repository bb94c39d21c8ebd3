/*
 * Adapts FeedModule.provideFeedService to a Provider. On each get(), the ApiContent from its
 * provider is turned into an UpdateFcmIdRequest.
 */
package app.network.feed;

import app.usecase.remote.UpdateFcmIdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class FeedServiceFactory implements Factory<UpdateFcmIdRequest> {
  private final FeedModule module;

  private final Provider<ApiContent> apiContentProvider;

  public FeedServiceFactory(
      final FeedModule module, final Provider<ApiContent> apiContentProvider) {
    this.module = module;
    this.apiContentProvider = apiContentProvider;
  }

  public static Factory<UpdateFcmIdRequest> create(
      final FeedModule module, final Provider<ApiContent> apiContentProvider) {
    return new FeedServiceFactory(module, apiContentProvider);
  }

  /**
   * Builds a fresh UpdateFcmIdRequest on every call. The DoubleCheck wrapper in the component is
   * what keeps it to one instance per graph.
   */
  @Override
  public UpdateFcmIdRequest get() {
    UpdateFcmIdRequest instance = module.provideFeedService(apiContentProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
