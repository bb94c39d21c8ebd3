/*
 * Sends a login request built from a phone number and a confirmation code, and exposes the
 * response and a loading flag as LiveData. login screens the input, sendLogin shows the spinner
 * and calls the login service, and the callbacks post the result.
 */
package app.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.LoginService;
import app.di.session.DaggerSessionComponent;

import ir.galretra.driver.model.apiservice.entity.LoginResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LoginRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

public class LoginViewModel extends BaseViewModel {

    MutableLiveData<LoginResponse> loginResponse = new MutableLiveData<>();
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    private LoginService loginService;

    public LoginViewModel() {
        loginService = DaggerSessionComponent.builder().build().loginService();
    }


    /**
     * The request goes out only for a non-null, non-empty phone and a code of exactly five
     * characters, such as "12345". Otherwise nothing happens and no LiveData changes. A null
     * confirmCode throws NullPointerException once phone passes its check.
     */
    public void login(String phone, String confirmCode) {
        if (phone != null && !phone.equals("") && confirmCode.length() == 5) {
            LoginRq loginRq = new LoginRq(phone, confirmCode);
            sendLogin(loginRq);
        }

    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }

    public LiveData<LoginResponse> getLoginResponse() {
        return loginResponse;
    }

    private void sendLogin(LoginRq loginRq) {
        // make loading show
        loadingStatus.postValue(View.VISIBLE);

        // The call is asynchronous, so login returns before either callback runs.
        loginService.loginAsync(loginRq, new ApiCallback<LoginResponse>() {

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                Log.i("res:", loginResponse.getMessage());

                // The outer class is named because the parameter hides the field.
                LoginViewModel.this.loginResponse.postValue(loginResponse);

            }

            @Override
            public void onError(ApiError errorMessage) {
                loadingStatus.postValue(View.GONE);
                // Only a timeout posts null. Other errors hide the spinner and post nothing, so
                // loginResponse keeps its previous value.
                if (errorMessage.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                    // timeout

                    loginResponse.postValue(null);

                }
            }
        });


    }
}
