/*
 * Keeps one process-wide pair of Boolean LiveData holders for location tracking. Writers set
 * values through the mutable getters, and observers read through the LiveData getters, which
 * return the same objects.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds two independent flags. Setting one never touches the other, and each stays empty until
 * first set through its mutable accessor.
 */
public class LocationTrackingStore {
    private static LocationTrackingStore instance;

    private MutableLiveData<Boolean> trackingActive;
    private MutableLiveData<Boolean> trackingRestart;

    public LocationTrackingStore() {
        trackingActive = new MutableLiveData<>();
        trackingRestart = new MutableLiveData<>();
    }


    /**
     * Creates the shared store on first use. A store made with the public constructor is separate,
     * and no getInstance caller sees its values.
     */
    public static LocationTrackingStore getInstance() {

        if (instance == null)
            instance = new LocationTrackingStore();

        return instance;
    }

    public MutableLiveData<Boolean> getMutableTrackingActive() {
        return trackingActive;
    }

    /**
     * Returns the same object as the mutable getter, typed as LiveData so its holder can observe
     * but not set it.
     */
    public LiveData<Boolean> getTrackingActiveLiveData() {
        return trackingActive;
    }

    public MutableLiveData<Boolean> getMutableTrackingRestart() {
        return trackingRestart;
    }

    public LiveData<Boolean> getTrackingRestartLiveData() {
        return trackingRestart;
    }
}
