/*
 * Moves a trip through its driver steps and cancels trips, reporting outcomes through LiveData.
 * updateTripStep maps a step name to one repository call. On success it sets errorMessage to that
 * same step name, and for two of the steps it stores the following step under "lastStep". Any
 * failure sets errorMessage to "error". cancelTrip logs an analytics event and then posts the
 * server's reply to messageResult. Repositories come from separately built Dagger components, and
 * databaseSyncTask is filled from the application component during construction.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.repo.TripOperationService;
import app.di.history.DaggerHistoryComponent;
import network.DaggerNetworkComponent;
import app.network.feature.DaggerFeatureComponent;
import app.road.inject.DatabaseSyncTask;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.TripOperationResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

import javax.inject.Inject;

public class DriverTripViewModel extends AndroidViewModel {
    /**
     * Only ever set to GONE, in the constructor. No method in this class shows the spinner or
     * exposes this field.
     */
    MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();

    private TripOperationService tripOperationsRepository;

    /**
     * Field injection needs a non-private, non-final field so the members injector can assign it.
     */
    @Inject
    DatabaseSyncTask databaseSyncTask;

    public LiveData<MessageResponse> getMessageResult() {
        return messageResult;
    }

    private MutableLiveData<MessageResponse> messageResult;

    /**
     * Carries either a completed step name or the literal "error", not only errors, so observers
     * must compare it against the step strings.
     */
    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    private MutableLiveData<String> errorMessage;

    /**
     * AndroidViewModel needs the Application, so this ViewModel must be created through a factory
     * that supplies it.
     */
    public DriverTripViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        messageResult = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        DaggerNetworkComponent.builder().build().getService();
        tripOperationsRepository = DaggerFeatureComponent.builder().build().getFeatureInteractor();
        // Fills databaseSyncTask. This has to follow super(application), which getApplication()
        // depends on.
        MyApp.fromContext(getApplication()).getComponent().inject(this);
        // postValue from the constructor reaches observers only after the main thread runs the
        // posted task.
        loadingStatus.postValue(View.GONE);
    }

    /**
     * Unknown step names reach default and do nothing, so no callback fires and errorMessage keeps
     * its value. tripId is sent as its decimal string; for example, 42 becomes "42".
     */
    public void updateTripStep(int tripId, String nextStep) {
        switch (nextStep) {
            case "ready_go_to_passenger":
                tripOperationsRepository.goToPassenger(String.valueOf(tripId), new ApiCallback<TripOperationResponse>() {
                    @Override
                    public void onSuccess(TripOperationResponse tripOperationResponse) {
                        Log.i("res:", tripOperationResponse.getMessage());

                        // setValue, unlike postValue, must run on the main thread, so every
                        // callback in this class depends on the repository delivering results
                        // there.
                        errorMessage.setValue("ready_go_to_passenger");

                    }

                    @Override
                    public void onError(ApiError errorMessage) {
                        // The outer class is named because the parameter errorMessage hides the
                        // field.
                        DriverTripViewModel.this.errorMessage.setValue("error");
                    }
                });
                break;
            case "ready_arrive_to_passenger":


                tripOperationsRepository.arriveToPassenger(String.valueOf(tripId), new ApiCallback<TripOperationResponse>() {
                    @Override
                    public void onSuccess(TripOperationResponse tripOperationResponse) {
                        Log.i("res:", tripOperationResponse.getMessage());

                        // After arriving at the passenger the stored step becomes TRIP_START, and
                        // after starting the trip it becomes TRIP_END. The preference is written
                        // before setValue, whose observers run at once, so they find it already
                        // stored.
                        MyApp.getPreferences().putString("lastStep", "TRIP_START");
                        errorMessage.setValue("ready_arrive_to_passenger");

                    }

                    @Override
                    public void onError(ApiError errorMessage) {
                        DriverTripViewModel.this.errorMessage.setValue("error");
                    }
                });
                break;
            case "ready_trip_start":
                tripOperationsRepository.startTrip(String.valueOf(tripId), new ApiCallback<TripOperationResponse>() {
                    @Override
                    public void onSuccess(TripOperationResponse tripOperationResponse) {
                        Log.i("res:", tripOperationResponse.getMessage());

                        MyApp.getPreferences().putString("lastStep", "TRIP_END");
                        errorMessage.setValue("ready_trip_start");

                    }

                    @Override
                    public void onError(ApiError errorMessage) {
                        DriverTripViewModel.this.errorMessage.setValue("error");
                    }
                });
                break;
            default:
                break;
        }
    }

    public void cancelTrip(int tripId) {
        // The event is logged before the request is sent, so it is recorded even when the
        // cancellation fails.
        MyApp.getFirebaseAnalytics().logEvent("driver_trip_cancel", null);
        // A new history component is built on each call rather than kept in a field.
        DaggerHistoryComponent.builder().build().getHistoryService().cancelTrip(String.valueOf(tripId), new ApiCallback<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse messageResponse) {
                DriverTripViewModel.this.messageResult.setValue(messageResponse);
            }

            @Override
            public void onError(ApiError errorMessage) {
                // Failures are only logged. messageResult keeps its previous value and no error
                // reaches observers.
                Log.i("res:", errorMessage.getErrorMessage().getMessage());
            }
        });
    }
}
