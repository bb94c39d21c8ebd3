/*
 * Shares one live boolean that the trip handler sets to true when a driver validation push
 * arrives. getEvent first resets it to false with setValue, so it must be called on the main
 * thread.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class DriverValidationEvents {

    private static DriverValidationEvents instance;
    private MutableLiveData<Boolean> event = new MutableLiveData<>();

    public static synchronized DriverValidationEvents getInstance() {
        if (instance == null) {
            instance = new DriverValidationEvents();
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
