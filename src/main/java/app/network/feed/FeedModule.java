/*
 * Supplies the feed bindings. The ApiContent is wrapped in an UpdateFcmIdRequest, which is then
 * combined with a CallbackObserver into an FcmIdUpdateService. Each is scoped @Singleton to its
 * component.
 */
package app.network.feed;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.UpdateFcmIdRequest;
import app.network.repo.FcmIdUpdateService;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class FeedModule {

  @Provides
  @Singleton
  UpdateFcmIdRequest provideFeedService(ApiContent content) {
    return new UpdateFcmIdRequest(content);
  }

  @Provides
  @Singleton
  FcmIdUpdateService provideFeedRepository(
      UpdateFcmIdRequest feedService, CallbackObserver callbackObserver) {
    return new FcmIdUpdateService(feedService, callbackObserver);
  }
}
