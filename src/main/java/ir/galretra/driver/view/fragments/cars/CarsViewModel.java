/*
 * Fetches the car list from an injected CarFetcher and exposes it as LiveData. A failed fetch
 * posts null instead of a list.
 */
package ir.galretra.driver.view.fragments.cars;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.road.inject.CarFetcher;
import ir.galretra.driver.model.api.response.ResultCallback;
import ir.galretra.driver.model.api.response.car.Car;

import ir.galretra.driver.appconfig.MyApp;

import java.util.List;

import javax.inject.Inject;

public class CarsViewModel extends AndroidViewModel {


    @Inject
    CarFetcher carRepository;
    private MutableLiveData<List<Car>> cars = new MutableLiveData<>();

    public CarsViewModel(Application application) {
            super(application);
        // Injection has to happen here, before loadCars can run, since carRepository is set only
        // by the component.
        MyApp.fromContext(getApplication()).getComponent().inject(this);
        }


    public void loadCars() {
        carRepository.fetchCars(new ResultCallback<List<Car>>() {
            @Override
            public void onSuccess(List<Car> carList) {
                // postValue lets the callback run on any thread; observers receive the value on
                // the main thread.
                cars.postValue(carList);
            }

            @Override
            public void onFailure(String message) {
                cars.postValue(null);
            }
        });
    }
    public MutableLiveData<List<Car>> getCars() {
        return cars;
    }

}
