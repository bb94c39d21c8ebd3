/*
 * ViewModel for showing, creating and editing a car. It exposes LiveData for loading-indicator
 * visibility, the loaded car, car property options and a status message. Its two repositories are
 * filled by Dagger when the constructor calls inject through the application's component, so they
 * can be used only after construction. Each request method calls a repository with a
 * ResultCallback, and the callbacks publish results with postValue, which works from any thread.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.road.inject.CarFetcher;
import app.road.inject.CarPropertyFetcher;
import ir.galretra.driver.model.api.response.ResultCallback;
import ir.galretra.driver.model.api.response.car.Car;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.CarPropertyResponse;

import javax.inject.Inject;

public class CarViewModel extends AndroidViewModel {
    @Inject
    CarFetcher carRepository;
    @Inject
    CarPropertyFetcher carPropertyRepository;
    /**
     * Holds a View visibility constant, VISIBLE or GONE, that an observer can pass straight to
     * setVisibility.
     */
    private MutableLiveData<Integer> loading = new MutableLiveData<>();
    private MutableLiveData<Car> carModel = new MutableLiveData<>();
    private MutableLiveData<CarPropertyResponse> carProperty;

    private MutableLiveData<String> message = new MutableLiveData<>();

    public CarViewModel(@NonNull Application application) {
        super(application);
        carProperty = new MutableLiveData<>();
        // Uses postValue, so the initial GONE reaches observers on a later main-thread pass rather
        // than at once.
        loading.postValue(View.GONE);
        // Injection runs after the LiveData fields exist. Calling loadCar or the other request
        // methods before this line would find null repositories.
        MyApp.fromContext(getApplication()).getComponent().inject(this);

    }

    public MutableLiveData<CarPropertyResponse> getCarProperty() {
        return carProperty;
    }

    public MutableLiveData<Car> getCarModel() {
        return carModel;
    }

    public LiveData<Integer> getLoadingVisibility() {
        return loading;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public void loadCar(int car_id) {

        loading.postValue(View.VISIBLE);
        // Success posts the car, and failure posts null with the error text discarded, so
        // observers of getCarModel must treat null as a failed load.
        carRepository.showCar(car_id, new ResultCallback<Car>() {
            @Override
            public void onSuccess(Car result) {
                carModel.postValue(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                carModel.postValue(null);
            }
        });
    }

    public void loadCarProperty() {
        // Both outcomes post GONE to loading. On failure the properties LiveData receives null.
        carPropertyRepository.loadCarProperties(new ResultCallback<CarPropertyResponse>() {
            @Override
            public void onSuccess(CarPropertyResponse result) {
                loading.postValue(View.GONE);
                carProperty.postValue(result);
            }

            @Override
            public void onFailure(String errorMessage) {
                loading.postValue(View.GONE);
                carProperty.postValue(null);
            }
        });
    }

    public void updateCar(int car_id, int carName, int carLisencePlateNumber, int carGeneration, int carColor, String plate1, String plate2, String plate3, String plate4) {
        loading.postValue(View.VISIBLE);
        // The repository's argument order differs from this method's. An empty string comes
        // second, then plate3, and plate4 sits between the numeric ids, so keep the positions
        // aligned if either signature changes.
        carRepository.updateCar(car_id, "", plate3, carName, carLisencePlateNumber, carGeneration, plate4, carColor, new ResultCallback<Car>() {
            @Override
            public void onSuccess(Car result) {
                loading.postValue(View.GONE);
                // Outcomes are reported only as fixed strings on message, and both branches hide
                // the loading indicator first.
                message.postValue("update success");
            }

            @Override
            public void onFailure(String errorMessage) {
                loading.postValue(View.GONE);
                message.postValue("update failed!");

            }
        });
    }

    public void createCar(int carName, int carLisencePlateNumber, int carGeneration, int carColor, String plate1, String plate2, String plate3, String plate4) {
        loading.postValue(View.VISIBLE);
        // Same argument layout as updateCar without the car id. Success and failure each post GONE
        // and a fixed message string.
        carRepository.storeCar("", plate3, carName, carLisencePlateNumber, carGeneration, plate4, carColor, new ResultCallback<Car>() {
            @Override
            public void onSuccess(Car result) {
                loading.postValue(View.GONE);
                message.postValue("create success");

            }

            @Override
            public void onFailure(String errorMessage) {
                loading.postValue(View.GONE);
                message.postValue("create failed");
            }
        });
    }
}
