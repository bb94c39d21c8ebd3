/*
 * Validates registration input, sends it to the register repository, and exposes the response and
 * a loading flag. register checks the name before the phone and shows a toast for whichever check
 * fails. It returns the normalized phone only when a request was actually sent.
 */
package app.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.RegisterRepository;
import network.session.DaggerSessionComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.RegisterResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.geocoding.ValidationUtils;

public class RegisterViewModel extends BaseViewModel {

    MutableLiveData<RegisterResponse> registerResponse = new MutableLiveData<>();
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    private RegisterRepository registerService;

    public RegisterViewModel() {
        registerService = DaggerSessionComponent.builder().build().getService();
    }


    public String register(String rawPhone, String name, String familyName) {

        // The phone is normalized before the name check, but the result is used only when a name
        // is present.
        String phone = ValidationUtils.normalizePhone(rawPhone);


        // The name is checked first, so with both inputs bad the name toast is shown rather than
        // the phone toast. familyName is not checked; null or empty values are passed on as given.
        if (name != null && name.length() > 0) {
            if (phone == null) {
                // alert the user and don't actually submit
                Dialogs.showToast(MyApp.getInstance(),
                        "\u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a");
                return null;
            }
            // The third UserRq argument is always the empty string here.
            UserRq user = new UserRq(phone, name, "", familyName);
            sendRegistration(user);
            return phone;
        } else
            Dialogs.showToast(MyApp.getInstance(),
                    "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");

        return null;
    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    public LiveData<RegisterResponse> getRegisterResponse() {
        return registerResponse;
    }


    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }


    /**
     * Runs asynchronously, so register has already returned the phone by the time a callback
     * fires.
     */
    private void sendRegistration(UserRq user) {
        // make loading show

        loadingStatus.postValue(View.VISIBLE);

        registerService.loadRegister(user, new ApiCallback<RegisterResponse>() {

            @Override
            public void onSuccess(RegisterResponse registerResponse) {
                Log.i("res:", registerResponse.getMessage());

                loadingStatus.postValue(View.GONE);
                // The outer class is named because the parameter hides the field.
                RegisterViewModel.this.registerResponse.postValue(registerResponse);


            }

            @Override
            public void onError(ApiError errorMessage) {

                loadingStatus.postValue(View.GONE);
                // Only a timeout posts null, which observers must read as a failed request. Other
                // errors just hide the spinner and leave registerResponse as it was.
                if (errorMessage.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                    // timeout

                    registerResponse.postValue(null);

                }
            }
        });


    }
}
