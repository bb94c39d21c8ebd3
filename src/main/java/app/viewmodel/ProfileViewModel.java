/*
 * ViewModel that loads and updates a user profile, exposing loading visibility and the latest
 * profile as LiveData. The constructor builds two Dagger components directly to obtain a lookup
 * repository and an update repository. loadProfile and updateProfile each show loading and call a
 * repository. On success both post to the same profile LiveData, so observers see fetched and
 * updated profiles through one stream.
 */
package app.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.LookupUserProfileRepository;
import app.network.repo.UserProfileRepository;
import app.di.profile.DaggerRepositoryComponent;
import app.di.transfer.DaggerTransferComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserProfileRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.geocoding.ValidationUtils;

public class ProfileViewModel extends BaseViewModel {

    /**
     * Package-private, so classes in this package can post to these directly. Others read them
     * through the LiveData getters.
     */
    MutableLiveData<Integer> loading = new MutableLiveData<>();
    MutableLiveData<UserProfileResponse> profile = new MutableLiveData<>();
    private LookupUserProfileRepository fetcher;
    private UserProfileRepository updater;


    public ProfileViewModel() {
        // Each ViewModel builds its own components, so the repositories are not shared with other
        // instances unless the component provides them that way.
        fetcher = DaggerTransferComponent.builder().build().transferService();
        updater = DaggerRepositoryComponent.builder().build().repository();
    }


    private void fetchProfile(String nationalCode) {
        loading.postValue(View.VISIBLE);
        fetcher.loadUserProfile(nationalCode, new ApiCallback<UserProfileResponse>() {
            @Override
            public void onSuccess(UserProfileResponse response) {
                loading.postValue(View.GONE);
                profile.postValue(response);

            }

            @Override
            public void onError(ApiError error) {
                loading.postValue(View.GONE);
                // A lookup error only hides loading and logs the message; profile keeps its
                // previous value.
                Log.i("res:",error.getErrorMessage().getMessage());
            }
        });
    }

    public void loadProfile(String nationalCode) {
        fetchProfile(nationalCode);
    }

    public LiveData<Integer> getLoading() {
        return loading;
    }

    public void hideLoading() {
        loading.postValue(View.GONE);
    }

    public LiveData<UserProfileResponse> getProfile() {
        return profile;
    }

    public void updateProfile(int nationalCode, String name, String email,
                              String lastName, String birthDate,
                              String gender, String state, String city,
                              String address, String postalCode) {
        // A nationalCode of 0 or a null name makes the call do nothing: no toast, no loading
        // change, no request.
        if (nationalCode != 0 && name != null) {

            // A null or empty email passes. Only a non-empty email that fails ValidationUtils
            // stops the update, with a toast.
            if (email != null && !email.isEmpty() && !ValidationUtils.isValidEmail(email)) {
                Dialogs.showToast(MyApp.getInstance(), "ایمیل وارد شده صحیح نیست.");
                return;
            }

            // UserProfileRq takes birthDate before lastName, the reverse of this method's
            // parameter order, so keep the two aligned if either changes.
            UserProfileRq rq = new UserProfileRq(nationalCode, name, email, birthDate, lastName, gender, state, city, address, postalCode);
            submitProfile(rq);
        }

    }

    private void submitProfile(UserProfileRq rq) {
        loading.postValue(View.VISIBLE);
        updater.loadUserProfile(rq, new ApiCallback<UserProfileResponse>() {
            @Override
            public void onSuccess(UserProfileResponse response) {
                loading.postValue(View.GONE);
                profile.postValue(response);
            }

            @Override
            public void onError(ApiError error) {
                loading.postValue(View.GONE);
                // Only an error whose message equals ApiError.TIME_OUT_MESSAGE posts null to
                // profile. Other errors just hide loading, so observers keep the last profile.
                if(error.getErrorMessage()!=null)
                if (error.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                    profile.postValue(null);
                }

            }
        });
    }


}
