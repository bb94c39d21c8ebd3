package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.pushservice.trip.TripPushHandler.TripData;

/**
 * Holds one shared live trip value for the trip-start step. The trip handler posts through the
 * mutable getter and observers read the read-only view. The single instance is created on the
 * first getInstance call.
 */
public class TripStartEvents {

    private static TripStartEvents instance;
    private MutableLiveData<TripData> event = new MutableLiveData<>();

    public static TripStartEvents getInstance() {
        if (instance == null) {
            instance = new TripStartEvents();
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
