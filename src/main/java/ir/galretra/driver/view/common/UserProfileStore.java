/*
 * Fetches the current user's profile from the network and publishes it as shared LiveData.
 * fetchProfile reads the saved userID, builds a new Dagger transfer component on each call and
 * posts the successful response. Errors are dropped, so observers keep whatever profile they had.
 * refreshProfile shows a toast and then runs the same fetch.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.di.transfer.DaggerTransferComponent;
import app.di.transfer.TransferComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;

public class UserProfileStore {
    private static UserProfileStore instance;

    private MutableLiveData<UserProfileResponse> profile;

    public UserProfileStore() {
        profile = new MutableLiveData<>();
    }


    public static UserProfileStore getInstance() {

        if (instance == null)
            instance = new UserProfileStore();

        return instance;
    }

    public void fetchProfile() {

        String id = MyApp.getPreferences().getString("userID");

        TransferComponent component = DaggerTransferComponent.builder().build();

        // postValue moves the update onto the main thread, so it works whichever thread runs this
        // callback.
        component.transferService().loadUserProfile(id, new ApiCallback<UserProfileResponse>() {
            @Override
            public void onSuccess(UserProfileResponse response) {
                profile.postValue(response);
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

    public void refreshProfile() {
        Dialogs.showToast(MyApp.getInstance(), "در حال بروزرسانی...");
        fetchProfile();
    }

    public LiveData<UserProfileResponse> getProfileLiveData() {
        return profile;
    }

    public MutableLiveData<UserProfileResponse> getMutableProfile() {
        return profile;
    }
}
