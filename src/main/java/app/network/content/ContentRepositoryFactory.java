/*
 * Adapts ContentModule.provideContentRepository to Dagger's Provider interface so a component can
 * create a TurnoverService on demand. It holds the module and the two dependency providers. On
 * each get(), it pulls a TurnoverRequest and a CallbackObserver from them and passes both to the
 * module.
 */
package app.network.content;

import app.usecase.remote.TurnoverRequest;
import app.network.repo.TurnoverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<TurnoverService> {
  private final ContentModule module;

  private final Provider<TurnoverRequest> contentServiceProvider;

  private final Provider<CallbackObserver> callbackObserverProvider;

  public ContentRepositoryFactory(
      final ContentModule module,
      final Provider<TurnoverRequest> contentServiceProvider,
      final Provider<CallbackObserver> callbackObserverProvider) {
    this.module = module;
    this.contentServiceProvider = contentServiceProvider;
    this.callbackObserverProvider = callbackObserverProvider;
  }

  public static Factory<TurnoverService> create(
      final ContentModule module,
      final Provider<TurnoverRequest> contentServiceProvider,
      final Provider<CallbackObserver> callbackObserverProvider) {
    return new ContentRepositoryFactory(module, contentServiceProvider, callbackObserverProvider);
  }

  /**
   * Nothing is cached here, so every call builds a new TurnoverService. Single-instance behaviour
   * comes only from the DoubleCheck wrapper the component puts around this factory.
   */
  @Override
  public TurnoverService get() {
    TurnoverService instance =
        module.provideContentRepository(contentServiceProvider.get(), callbackObserverProvider.get());
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not declared @Nullable.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
