/*
 * Assembles the FeedModule and NetworkModule bindings into a graph that hands out an
 * FcmIdUpdateService. Preferences lead to Retrofit, then ApiContent, then UpdateFcmIdRequest, and
 * that request is combined with a CallbackObserver. Every provider is memoized by DoubleCheck, so
 * repeated getRepository() calls on one component return the same object.
 */
package app.network.feed;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.UpdateFcmIdRequest;
import app.network.repo.FcmIdUpdateService;
import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeedComponent implements FeedComponent {
  private Provider<SharedPreferencesHelper> prefsHelper;

  private Provider<Retrofit> retrofit;

  private Provider<ApiContent> apiContent;

  private Provider<UpdateFcmIdRequest> feedService;

  private Provider<CallbackObserver> callbackObserver;

  private Provider<FcmIdUpdateService> feedRepository;

  /**
   * Each line reads a field assigned by an earlier line. Reordering them would give a factory a
   * null provider, which surfaces as a NullPointerException only when get() runs.
   */
  private void initialize(final Builder builder) {
    this.prefsHelper = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsHelper));
    this.apiContent = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofit));
    this.feedService = DoubleCheck.provider(FeedServiceFactory.create(builder.feedModule, apiContent));
    this.callbackObserver = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.feedRepository =
        DoubleCheck.provider(
            FeedRepositoryFactory.create(builder.feedModule, feedService, callbackObserver));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerFeedComponent(final Builder builder) {
    initialize(builder);
  }

  @Override
  public FcmIdUpdateService getRepository() {
    return feedRepository.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private FeedModule feedModule;

    private Builder() {}

    /**
     * Missing modules default to fresh instances. Calling build() twice gives two independent
     * graphs, each with its own FcmIdUpdateService.
     */
    public FeedComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (feedModule == null) {
        this.feedModule = new FeedModule();
      }
      return new DaggerFeedComponent(this);
    }
  }
}
