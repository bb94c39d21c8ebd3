/*
 * Holds one shared live trip value for the arrive-at-passenger step. The trip handler posts
 * through the mutable getter and observers read the read-only view. The single instance is created
 * on the first getInstance call.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.pushservice.trip.TripPushHandler.TripData;

public class ArriveToPassengerEvents {

    private static ArriveToPassengerEvents instance;
    private MutableLiveData<TripData> event = new MutableLiveData<>();

    public static ArriveToPassengerEvents getInstance() {
        if (instance == null) {
            instance = new ArriveToPassengerEvents();
        }
        return instance;
    }

    public LiveData<TripData> getEvent() {
        return event;
    }

    public MutableLiveData<TripData> getMutableEvent() {
        return event;
    }
}
