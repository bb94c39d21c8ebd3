/*
 * Supplies the two content bindings. An ApiContent is wrapped in a TurnoverRequest, and that
 * request is then paired with a CallbackObserver to form the TurnoverService. With @Singleton,
 * each component instance keeps one of each.
 */
package app.network.content;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.TurnoverRequest;
import app.network.repo.TurnoverService;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class ContentModule {

  @Provides
  @Singleton
  TurnoverRequest provideContentService(ApiContent content) {
    return new TurnoverRequest(content);
  }

  @Provides
  @Singleton
  TurnoverService provideContentRepository(
      TurnoverRequest contentService, CallbackObserver callbackObserver) {
    return new TurnoverService(contentService, callbackObserver);
  }
}
