/*
 * Process-wide holder of the user profile and a reload flag as LiveData. Screens observe through
 * the LiveData getters and update through the mutable ones, which return the same objects.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;

public class ProfileScreenStore {

    /**
     * Created on the first getInstance call. The implicit public constructor makes stores that are
     * not shared.
     */
    private static ProfileScreenStore instance;
    private MutableLiveData<UserProfileResponse> profileData = new MutableLiveData<>();
    /**
     * Holds no value until first set, so an observer receives nothing before then.
     */
    private MutableLiveData<Boolean> reloadFlagData = new MutableLiveData<>();

    public static ProfileScreenStore getInstance() {
        if (instance == null) {
            instance = new ProfileScreenStore();
        }
        return instance;
    }

    public MutableLiveData<Boolean> getMutableReloadFlag() {
        return reloadFlagData;
    }


    public LiveData<Boolean> getReloadFlag() {
        return reloadFlagData;
    }

    public LiveData<UserProfileResponse> getProfile() {
        return profileData;
    }

    public MutableLiveData<UserProfileResponse> getMutableProfile() {
        return profileData;
    }
}
