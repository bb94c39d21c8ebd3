/*
 * Sends requests to turn availability on and off through a repository taken from a newly built
 * Dagger component. It exposes a loading flag and the server's message as LiveData. Each request
 * posts VISIBLE first and GONE from its callback. On error, only the loading flag changes.
 */
package app.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.MessageBatchRepository;
import app.di.booking.DaggerBookingComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.DriverAvailabilityStore;

/**
 * Switches the driver online or offline and records the state both in MyApp's store and in
 * DriverAvailabilityStore.
 */
public class DriverAvailabilityViewModel extends BaseViewModel {
    /**
     * Holds View visibility constants: VISIBLE while a request runs and GONE otherwise.
     */
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    MutableLiveData<MessageResponse> messageResponse = new MutableLiveData<>();
    private MessageBatchRepository availabilityService;

    public DriverAvailabilityViewModel() {
        // Builds a new component for each ViewModel instance, and the repository comes from that
        // component rather than from injection.
        availabilityService = DaggerBookingComponent.builder().build().getBookingService();
    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    /**
     * Lets the UI clear the spinner without waiting for a callback. A callback that arrives later
     * posts GONE again, which leaves the value unchanged.
     */
    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }

    public LiveData<MessageResponse> getMessageResponse() {
        return messageResponse;
    }


    public void goOnline() {
        // postValue hands the value to the main thread. If GONE is posted before that handoff
        // runs, observers see only GONE and never the VISIBLE step.
        loadingStatus.postValue(View.VISIBLE);
        availabilityService.setDriverAvailable(new ApiCallback<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse messageResponse) {

                Log.i("res:", messageResponse.getMessage());

                loadingStatus.postValue(View.GONE);
                // The stored flag and DriverAvailabilityStore change only on success, and before messageResponse
                // is set, so observers of messageResponse find the new state already recorded.
                MyApp.getPreferences().putBoolean("driverAvailable", true);
                DriverAvailabilityStore.getInstance().getMutableFlag().postValue(true);
                // The outer class is named explicitly because the callback parameter of the same
                // name hides the field.
                DriverAvailabilityViewModel.this.messageResponse.postValue(messageResponse);

            }

            @Override
            public void onError(ApiError errorMessage) {
                // No message is posted on error, so messageResponse keeps the last successful
                // response, and a newly attached observer still receives it.
                loadingStatus.postValue(View.GONE);

            }
        });
    }

    public void goOffline() {
        loadingStatus.postValue(View.VISIBLE);
        availabilityService.unsetDriverAvailable(new ApiCallback<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse messageResponse) {
                Log.i("res:", messageResponse.getMessage());

                loadingStatus.postValue(View.GONE);
                // Mirrors goOnline with false. The flag and the store are updated in the same
                // order, before the message is posted.
                MyApp.getPreferences().putBoolean("driverAvailable", false);
                DriverAvailabilityStore.getInstance().getMutableFlag().postValue(false);

                DriverAvailabilityViewModel.this.messageResponse.postValue(messageResponse);

            }

            @Override
            public void onError(ApiError errorMessage) {
                loadingStatus.postValue(View.GONE);

            }
        });
    }

}
