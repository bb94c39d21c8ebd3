/*
 * Shares one live boolean that the trip handler sets to true when a trip is canceled. getEvent
 * resets it to false with setValue first, so it must run on the main thread.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class TripCanceledEvents {

    private static TripCanceledEvents instance;
    private MutableLiveData<Boolean> event = new MutableLiveData<>();

    public static synchronized TripCanceledEvents getInstance() {
        if (instance == null) {
            instance = new TripCanceledEvents();
        }
        return instance;
    }

    public LiveData<Boolean> getEvent() {
        event.setValue(false);
        return event;
    }

    public MutableLiveData<Boolean> getMutableEvent() {
        return event;
    }
}
