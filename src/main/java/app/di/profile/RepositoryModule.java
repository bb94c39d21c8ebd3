/*
 * Declares how the profile graph's two objects are built. An UpdateProfileRequest is made from the
 * API content. A UserProfileRepository combines that request with Gson, the preference store and
 * the callback observer.
 */
package app.di.profile;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.UpdateProfileRequest;
import app.network.repo.UserProfileRepository;
import app.road.prefs.PreferenceStore;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class RepositoryModule {
    @Provides
    @Singleton
    UpdateProfileRequest provideUpdateProfileRequest(ApiContent apiContent){
        return new UpdateProfileRequest(apiContent);
    }

    @Provides
    @Singleton
    UserProfileRepository provideRepository(UpdateProfileRequest updateProfileRequest,
                                            Gson gson,
                                            PreferenceStore authSource,
                                            CallbackObserver client){
        return new UserProfileRepository(updateProfileRequest, gson, authSource, client);
    }
}
