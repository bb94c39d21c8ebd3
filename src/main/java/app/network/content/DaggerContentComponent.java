/*
 * Wires ContentModule and NetworkModule into a graph whose getRepository() returns one
 * TurnoverService per component instance. In initialize(), preferences feed Retrofit, Retrofit
 * feeds ApiContent, and ApiContent feeds TurnoverRequest. That request plus a CallbackObserver
 * then feeds the TurnoverService. Each link is wrapped in DoubleCheck, so it is created once and
 * reused afterwards.
 */
package app.network.content;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.TurnoverRequest;
import app.network.repo.TurnoverService;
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

public final class DaggerContentComponent implements ContentComponent {
  private Provider<SharedPreferencesHelper> prefsHelper;

  private Provider<Retrofit> retrofit;

  private Provider<ApiContent> apiContent;

  private Provider<TurnoverRequest> contentService;

  private Provider<CallbackObserver> callbackObserver;

  private Provider<TurnoverService> contentRepository;

  /**
   * Order matters here. Each create() captures the provider fields handed to it, so a field must
   * be assigned before a later line passes it on; otherwise that factory would hold null and fail
   * on get().
   */
  private void initialize(final Builder builder) {
    this.prefsHelper = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsHelper));
    this.apiContent = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofit));
    this.contentService =
        DoubleCheck.provider(ContentServiceFactory.create(builder.contentModule, apiContent));
    this.callbackObserver = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
    this.contentRepository =
        DoubleCheck.provider(
            ContentRepositoryFactory.create(
                builder.contentModule, contentService, callbackObserver));
  }

  public static Builder builder() {
    return new Builder();
  }

  private DaggerContentComponent(final Builder builder) {
    initialize(builder);
  }

  @Override
  public TurnoverService getRepository() {
    return contentRepository.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ContentModule contentModule;

    private Builder() {}

    /**
     * A module left null is replaced by a new default instance. Within this class only build()
     * sets these fields, so every build produces a separate graph with its own singletons.
     */
    public ContentComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (contentModule == null) {
        this.contentModule = new ContentModule();
      }
      return new DaggerContentComponent(this);
    }
  }
}
