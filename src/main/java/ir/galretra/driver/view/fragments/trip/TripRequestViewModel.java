/*
 * Supplies trip requests and trip acceptance to TripRequestFragment as LiveData. The constructor
 * injects tripService from the app component and only then loads the list, so injection must come
 * first. The accept service comes from a separately built profile component. Each network call
 * sets loadingState to VISIBLE and back to GONE on both success and failure. A failure posts null
 * for the list or for the accepted trip.
 */
package ir.galretra.driver.view.fragments.trip;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.road.inject.TripRequestManager;
import app.network.repo.TripAcceptService;
import app.network.profile.DaggerProfileComponent;
import app.network.profile.ProfileComponent;
import ir.galretra.driver.model.api.response.ResultCallback;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.BaseTripRequest;
import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

import java.util.List;

import javax.inject.Inject;

public class TripRequestViewModel extends AndroidViewModel {

    /**
     * Set in the constructor through the app component; it is package-private so the members
     * injector in this package can assign it.
     */
    @Inject
    TripRequestManager tripService;

    private TripAcceptService tripRepository;

    /**
     * Holds View.VISIBLE or View.GONE, which the fragment applies directly to its progress bar.
     */
    private MutableLiveData<Integer> loadingState = new MutableLiveData<>();

    private MutableLiveData<List<BaseTripRequest>> tripRequests = new MutableLiveData<>();

    private MutableLiveData<TripResponseForAcceptRequest> acceptedTrip = new MutableLiveData<>();

    public TripRequestViewModel(@NonNull Application application) {
        super(application);
        MyApp.fromContext(getApplication()).getComponent().inject(this);
        loadTripRequests();
        ProfileComponent profileComponent = DaggerProfileComponent.builder().build();
        // Only acceptTrip uses tripRepository, so assigning it after the list load has started
        // does not affect that load.
        tripRepository = profileComponent.getTripAcceptService();
    }


    private void loadTripRequests() {

        // Every update here uses postValue, so observers receive it on the main thread.
        loadingState.postValue(View.VISIBLE);
        MyApp.getFirebaseAnalytics().logEvent("driver_index_trip_request", null);
        tripService.listTripRequests(new ResultCallback<List<BaseTripRequest>>() {
            @Override
            public void onSuccess(List<BaseTripRequest> data) {
                loadingState.postValue(View.GONE);
                tripRequests.postValue(data);
            }

            @Override
            public void onFailure(String message) {
                loadingState.postValue(View.GONE);
                // Null rather than an empty list marks failure; the fragment ignores it and leaves
                // the no-trip text as it was.
                tripRequests.postValue(null);
            }
        });

    }

    public MutableLiveData<Integer> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<List<BaseTripRequest>> getTripRequests() {
        return tripRequests;
    }

    public LiveData<TripResponseForAcceptRequest> getAcceptedTrip() {
        return acceptedTrip;
    }

    public void acceptTrip(String id) {
        loadingState.postValue(View.VISIBLE);
        tripRepository.acceptTripAsync(id, new ApiCallback<TripResponseForAcceptRequest>() {
            @Override
            public void onSuccess(TripResponseForAcceptRequest response) {
                loadingState.postValue(View.GONE);
                acceptedTrip.postValue(response);
            }

            @Override
            public void onError(ApiError error) {
                Log.i("res:", error.getErrorMessage().getMessage());
                // Null tells the fragment the accept failed; it then closes without sending trip
                // data.
                acceptedTrip.postValue(null);
                loadingState.postValue(View.GONE);

            }
        });
    }
}
