/*
 * Fetches the user profile for a String argument and caches it in preferences before passing it
 * on. The map stores the whole response as JSON and the driver id as a string. loadUserProfile
 * runs these writes on the io scheduler with the request, then delivers the response to the
 * callback on the main thread.
 */
package app.network.repo;

import com.google.gson.Gson;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.GetUserProfileUseCase;
import app.road.prefs.PreferenceStore;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class LookupUserProfileRepository implements Endpoint<UserProfileResponse, String> {

    private GetUserProfileUseCase profileService;
    private CallbackObserver network;
    private PreferenceStore preferenceStore;
    private Gson gson;

    @Inject
    public LookupUserProfileRepository(GetUserProfileUseCase profileService, Gson gson, PreferenceStore preferenceStore, CallbackObserver network) {
        this.profileService = profileService;
        this.preferenceStore = preferenceStore;
        this.gson = gson;
        this.network = network;
    }


    public io.reactivex.Observable<UserProfileResponse> fetchUserProfile(String entity) {
        return profileService.execute(entity)
                .map(response ->{
                    // Saved first, so if the driver id lookup below throws, the JSON is already
                    // stored.
                    preferenceStore.save("userProfile", gson.toJson(response));
                    // A null data or driver throws inside map, which RxJava turns into onError for
                    // the observer; an id of 42 is stored as "42".
                    preferenceStore.save("driverId", String.valueOf(response.getData().getDriver().getId()));
                    return response;
                });
    }

    public void loadUserProfile(String model, ApiCallback<UserProfileResponse> callback) {
        network.setCallback(callback);
        fetchUserProfile(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
