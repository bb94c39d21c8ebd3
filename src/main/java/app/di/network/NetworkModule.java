/*
 * Builds the networking objects for Dagger: one OkHttp client inside one Retrofit, and the API
 * service interfaces Retrofit implements on top of it. All services share that client, so every
 * call passes through the same header interceptor and disk cache. The interceptor reads the token
 * from SharedPreferencesHelper, which is itself provided here and passed into provideRetrofit.
 * Each method is @Singleton, so a component builds each object once.
 */
package app.di.network;

import android.provider.Settings;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import app.road.prefs.PreferenceStore;
import app.road.prefs.PreferenceStoreImpl;
import app.road.prefs.SharedPreferencesHelper;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservicesinterfaces.CarApiServices;
import ir.galretra.driver.model.apiservicesinterfaces.CarPropertyApiServices;
import ir.galretra.driver.model.apiservicesinterfaces.RoadApiServices;
import ir.galretra.driver.model.apiservicesinterfaces.TripApiServices;
import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    public Retrofit provideRetrofit(SharedPreferencesHelper prefsHelper) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the HTTP response cache may use on disk
        // before OkHttp evicts entries.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(MyApp.getInstance().getCacheDir(), cacheSize);
        OkHttpClient client = new OkHttpClient.Builder()
                // Adds the auth token, active role and device id to every request
                .addInterceptor(chain -> {
                    // newBuilder copies the outgoing request, and header replaces any value
                    // already set under the same name rather than adding a second one.
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // Read per request, not when the client is built, so a token stored after
                    // login applies to the next call without rebuilding Retrofit.
                    String token = prefsHelper.getString("token");
                    String deviceCode = Settings.Secure.getString(MyApp.getInstance().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    requestBuilder
                            .header("Authorization", "Bearer " + token)
                            .header("Accept", "application/json")
                            .header("Platform", "android")
                            .header("Active-Role", MyApp.getModuleName())
                            .header("Device-Code", deviceCode)
                            .header("locale", "fa");
                    // The rebuilt request, not the original, is sent on down the chain.
                    return chain.proceed(requestBuilder.build());
                }).cache(cache)
                .build();

        // Retrofit requires the base URL to end with "/", and relative endpoint paths resolve
        // under api/. Converter factories are asked in the order they are added: scalars takes
        // String bodies as plain text, Gson the rest.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("driver.api.url", "https://driver.example/api/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // This instance is separate from the Gson that GsonConverterFactory.create() builds for
        // itself, so configuring it does not change how responses are parsed.
        return new Gson();
    }

    @Provides
    @Singleton
    public CallbackObserver provideApiHelper() {
        return new CallbackObserver();
    }

    @Provides
    @Singleton
    public CarPropertyApiServices provideCarPropertyApiServices(Retrofit retrofit) {
        // retrofit.create returns a dynamic proxy that turns each annotated interface method into
        // a request on the shared client.
        return retrofit.create(CarPropertyApiServices.class);
    }

    @Provides
    @Singleton
    public ApiContent provideApiContent(Retrofit retrofit) {
        return retrofit.create(ApiContent.class);
    }

    @Provides
    @Singleton
    public PreferenceStore provideSharedPrefsSource(SharedPreferencesHelper prefsHelper) {
        // Built on the same SharedPreferencesHelper singleton that the Retrofit interceptor reads
        // the token from.
        return new PreferenceStoreImpl(prefsHelper);
    }

    @Provides
    @Singleton
    public CarApiServices provideCarApiServices(Retrofit retrofit) {
        return retrofit.create(CarApiServices.class);
    }

    @Provides
    @Singleton
    public TripApiServices provideTripApiServices(Retrofit retrofit) {
        return retrofit.create(TripApiServices.class);
    }

    @Provides
    @Singleton
    public SharedPreferencesHelper providePrefsStore() {
        return new SharedPreferencesHelper();
    }

    @Provides
    @Singleton
    public RoadApiServices provideRoadApiServices(Retrofit retrofit) {
        return retrofit.create(RoadApiServices.class);
    }

}
