/*
 * Holds one shared live trip value for the trip-end step. The trip handler posts it through the
 * mutable getter and observers read the read-only view. The single instance is created on first
 * access.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.pushservice.trip.TripPushHandler.TripData;

public class TripEndEvents {

    private static TripEndEvents instance;
    private MutableLiveData<TripData> event = new MutableLiveData<>();

    public static TripEndEvents getInstance() {
        if (instance == null) {
            instance = new TripEndEvents();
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
