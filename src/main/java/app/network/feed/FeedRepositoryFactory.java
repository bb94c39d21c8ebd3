/*
 * Adapts FeedModule.provideFeedRepository to a Dagger Provider. It stores the module plus
 * providers for UpdateFcmIdRequest and CallbackObserver. On get(), it resolves both, in that
 * order, and passes them to the module to create an FcmIdUpdateService.
 */
package app.network.feed;

import app.usecase.remote.UpdateFcmIdRequest;
import app.network.repo.FcmIdUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class FeedRepositoryFactory implements Factory<FcmIdUpdateService> {
  private final FeedModule module;

  private final Provider<UpdateFcmIdRequest> feedServiceProvider;

  private final Provider<CallbackObserver> callbackObserverProvider;

  public FeedRepositoryFactory(
      final FeedModule module,
      final Provider<UpdateFcmIdRequest> feedServiceProvider,
      final Provider<CallbackObserver> callbackObserverProvider) {
    this.module = module;
    this.feedServiceProvider = feedServiceProvider;
    this.callbackObserverProvider = callbackObserverProvider;
  }

  public static Factory<FcmIdUpdateService> create(
      final FeedModule module,
      final Provider<UpdateFcmIdRequest> feedServiceProvider,
      final Provider<CallbackObserver> callbackObserverProvider) {
    return new FeedRepositoryFactory(module, feedServiceProvider, callbackObserverProvider);
  }

  /**
   * A new FcmIdUpdateService results from every call. DaggerFeedComponent turns this into a single
   * shared instance by wrapping the factory in DoubleCheck.
   */
  @Override
  public FcmIdUpdateService get() {
    FcmIdUpdateService instance =
        module.provideFeedRepository(feedServiceProvider.get(), callbackObserverProvider.get());
    // A null from the module is rejected with NullPointerException, since the provider method is
    // not @Nullable.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
