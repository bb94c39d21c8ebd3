/*
 * Accepts a trip by code and exposes the accepted trip and a loading flag as LiveData. acceptTrip
 * filters out code 0, and sendAcceptRequest shows the spinner and calls the accept service. Only a
 * success posts to tripResponse.
 */
package app.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.TripAcceptService;
import app.network.profile.DaggerProfileComponent;

import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

public class TripAcceptViewModel extends BaseViewModel {
    MutableLiveData<TripResponseForAcceptRequest> tripResponse = new MutableLiveData<>();
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    private TripAcceptService acceptService;

    // We create the service in the constructor
    public TripAcceptViewModel() {
        acceptService = DaggerProfileComponent.builder().build().getTripAcceptService();
    }


    public void acceptTrip(int tripCode) {
        // Zero is the only value rejected. Negative codes are still sent; for example, -5 becomes
        // "-5".
        if (tripCode != 0) {

            sendAcceptRequest(String.valueOf(tripCode));
        }

    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }

    public LiveData<TripResponseForAcceptRequest> getTripResponse() {
        return tripResponse;
    }


    private void sendAcceptRequest(String tripCode) {
        // make loading show
        loadingStatus.postValue(View.VISIBLE);

        acceptService.acceptTripAsync(tripCode, new ApiCallback<TripResponseForAcceptRequest>() {

            @Override
            public void onSuccess(TripResponseForAcceptRequest acceptedTrip) {
                loadingStatus.postValue(View.GONE);
                TripAcceptViewModel.this.tripResponse.postValue(acceptedTrip);


            }

            @Override
            public void onError(ApiError errorMessage) {
                // Errors are logged and hide the spinner. tripResponse does not change, so
                // observers get no signal of the failure.
                Log.i("res:", errorMessage.getErrorMessage().getMessage());

                loadingStatus.postValue(View.GONE);
            }
        });


    }
}
