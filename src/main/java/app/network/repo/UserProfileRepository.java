/*
 * Sends a profile update and caches the returned profile in preferences before passing it on. The
 * reply from updateProfile is mapped so that the full response is stored as JSON and the driver id
 * as a string. loadUserProfile runs the request and these writes on the io scheduler and delivers
 * the response to the caller's callback on the Android main thread.
 */
package app.network.repo;

import com.google.gson.Gson;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.UpdateProfileRequest;
import app.road.prefs.PreferenceStore;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserProfileRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class UserProfileRepository implements Endpoint<UserProfileResponse, UserProfileRq> {

    private UpdateProfileRequest profileService;
    private CallbackObserver network;
    private PreferenceStore preferenceStore;
    private Gson gson;

    @Inject
    public UserProfileRepository(UpdateProfileRequest profileService, Gson gson, PreferenceStore preferenceStore, CallbackObserver network) {
        this.profileService = profileService;
        this.preferenceStore = preferenceStore;
        this.gson = gson;
        this.network = network;
    }


    public io.reactivex.Observable<UserProfileResponse> fetchUserProfile(UserProfileRq entity) {
        return profileService.updateProfile(entity)
                .map(response ->{
                    // Written before the driver id, so the JSON is kept even if the next line
                    // throws.
                    preferenceStore.save("userProfile", gson.toJson(response));
                    // A null data or driver throws inside map and reaches the observer as onError;
                    // a driver id of 42 is stored as "42".
                    preferenceStore.save("driverId", String.valueOf(response.getData().getDriver().getId()));
                    return response;
                });
    }

    public void loadUserProfile(UserProfileRq model, ApiCallback<UserProfileResponse> callback) {
        network.setCallback(callback);
        fetchUserProfile(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
