/*
 * Shares one live boolean that the trip handler sets to true when a trip request is withdrawn.
 * getEvent resets it to false with setValue, so it must be called on the main thread.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class TripRequestCanceledEvents {

    private static TripRequestCanceledEvents instance;
    private MutableLiveData<Boolean> event = new MutableLiveData<>();

    public static synchronized TripRequestCanceledEvents getInstance() {
        if (instance == null) {
            instance = new TripRequestCanceledEvents();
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
