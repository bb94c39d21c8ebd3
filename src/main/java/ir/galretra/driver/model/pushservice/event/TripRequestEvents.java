/*
 * Shares one live passenger trip request, posted by the trip handler. getEvent clears it to null
 * first with setValue, on the main thread, so a new observer is not handed an earlier request but
 * does receive a null value.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.apiservice.entity.TripRequestFromPassenger;

public class TripRequestEvents {

    private static TripRequestEvents instance;
    private MutableLiveData<TripRequestFromPassenger> event = new MutableLiveData<>();

    public static synchronized TripRequestEvents getInstance() {
        if (instance == null) {
            instance = new TripRequestEvents();
        }
        return instance;
    }

    public LiveData<TripRequestFromPassenger> getEvent() {
        event.setValue((TripRequestFromPassenger) null);
        return event;
    }

    public MutableLiveData<TripRequestFromPassenger> getMutableEvent() {
        return event;
    }
}
