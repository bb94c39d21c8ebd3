/*
 * Holds one shared live value that pairs the active trip with a passenger's paid invoice. The trip
 * handler posts through the mutable getter and observers read the same object through getEvent.
 */
package ir.galretra.driver.model.pushservice.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.pushservice.trip.TripPushHandler.TripData;

public class InvoicePayedEvents {

    private static InvoicePayedEvents instance;
    private MutableLiveData<TripData> event = new MutableLiveData<>();

    public static InvoicePayedEvents getInstance() {
        if (instance == null) {
            instance = new InvoicePayedEvents();
        }
        return instance;
    }

    public MutableLiveData<TripData> getMutableEvent() {
        return event;
    }



    public LiveData<TripData> getEvent() {
        return event;
    }
}
