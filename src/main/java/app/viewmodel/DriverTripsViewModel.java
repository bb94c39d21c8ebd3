/*
 * Loads a trip list for a token and exposes it together with a loading flag. requestTrips is the
 * public entry point. The response, or null on a timeout, is posted to the same LiveData, so
 * observers must treat null as a load that timed out.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.DriverTripsRepository;
import app.di.api.DaggerApiComponent;

import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

public class DriverTripsViewModel extends BaseViewModel {


    MutableLiveData<DriverTripsResponse> tripsResponse = new MutableLiveData<>();
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();
    private DriverTripsRepository tripsRepository;


    public DriverTripsViewModel() {
        tripsRepository = DaggerApiComponent.builder().build().repository();
    }


    private void loadTrips(String token) {
        loadingStatus.postValue(View.VISIBLE);
        // The token is passed through unchanged; nothing here checks it for null or emptiness.
        tripsRepository.loadDriverTrips(token, new ApiCallback<DriverTripsResponse>() {
            @Override
            public void onSuccess(DriverTripsResponse driverTripsResponse) {
                loadingStatus.postValue(View.GONE);
                tripsResponse.postValue(driverTripsResponse);
            }

            @Override
            public void onError(ApiError errorMessage) {
                loadingStatus.postValue(View.GONE);
                // The error text is compared case-insensitively with the timeout message. Any
                // other error only hides the spinner, posts nothing to tripsResponse, and leaves
                // the previous list for observers.
                if (errorMessage.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                    // timeout

                    tripsResponse.postValue(null);

                }
            }
        });

    }

    public void requestTrips(String token) {
        loadTrips(token);
    }


    public LiveData<DriverTripsResponse> getTrips() {
        return tripsResponse;
    }

    public LiveData<Integer> getLoadingStatus() {
        return loadingStatus;
    }

    public void hideLoading() {
        loadingStatus.postValue(View.GONE);
    }
}
