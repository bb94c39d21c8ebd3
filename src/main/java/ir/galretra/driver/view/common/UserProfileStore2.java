package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;

public class UserProfileStore2 {

    private static UserProfileStore2 instance;
    private MutableLiveData<UserProfileResponse> profileData = new MutableLiveData<>();
    private MutableLiveData<Boolean> profileFlagData = new MutableLiveData<>();

    public static UserProfileStore2 getInstance() {
        if (instance == null) {
            instance = new UserProfileStore2();
        }
        return instance;
    }

    public MutableLiveData<Boolean> getMutableProfileFlag() {
        return profileFlagData;
    }


    public LiveData<Boolean> getProfileFlag() {
        return profileFlagData;
    }

    public LiveData<UserProfileResponse> getProfile() {
        return profileData;
    }

    public MutableLiveData<UserProfileResponse> getMutableProfile() {
        return profileData;
    }
}
