/*
 * Normalizes a phone number and, when it is valid, requests a login token for it. submitPhone
 * validates the number and starts loadToken. The token response, or null after a timeout, is
 * posted to tokenResponse, and loadingStatus tracks the request.
 */
package app.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.LoginTokenRepository;
import app.di.repository.DaggerRepositoryComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.LoginTokenResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.geocoding.ValidationUtils;

public class LoginTokenViewModel extends BaseViewModel {

    MutableLiveData<LoginTokenResponse> tokenResponse = new MutableLiveData<>();
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    private LoginTokenRepository loginTokenService;

    public LoginTokenViewModel() {
        loginTokenService = DaggerRepositoryComponent.builder().build().loginTokenRepository();
    }


    private void loadToken(String phone) {
        loadingStatus.postValue(View.VISIBLE);
        // The normalized number is the only input. The callback runs later, so submitPhone returns
        // before any response arrives.
        loginTokenService.loadLoginToken(phone, new ApiCallback<LoginTokenResponse>() {
            @Override
            public void onSuccess(LoginTokenResponse loginTokenResponse) {
                Log.i("res:", loginTokenResponse.getMessage());

                loadingStatus.postValue(View.GONE);
                tokenResponse.postValue(loginTokenResponse);

            }

            @Override
            public void onError(ApiError errorMessage) {
                loadingStatus.postValue(View.GONE);
                // Only a timeout posts null. Other errors leave the previous token response in
                // place, and a newly attached observer still receives it.
                if (errorMessage.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                    // timeout

                    tokenResponse.postValue(null);

                }
            }
        });

    }

    /**
     * Returns the normalized number that was sent, or null when validation rejected the input, so
     * the caller can tell the two cases apart.
     */
    public String submitPhone(String rawPhone) {
        // ✨ do all your checking and processing here  ✨
        String phone = ValidationUtils.normalizePhone(rawPhone);
        // A null from normalizePhone is the only rejection test here. Whatever non-null form it
        // returns is what gets sent.
        if (phone == null) {
            // alert the user and don't actually submit
            Dialogs.showToast(MyApp.getInstance(),
                    "\u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a");
            return null;
        }
        // ✨ if you get here then the data is good for submission ✨
        loadToken(phone);
        return phone;
    }

    public LiveData<LoginTokenResponse> getLoginToken() {
        return tokenResponse;
    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }
}
