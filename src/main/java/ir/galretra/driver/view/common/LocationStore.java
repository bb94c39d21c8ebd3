/*
 * Holds the latest LocationTrackingRq that getInstance creates on first use. Writers use
 * getMutableLocation and observers use getLocationLiveData; both return the same object, so a
 * posted location reaches every active observer.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;

public class LocationStore {
    private static LocationStore instance;

    /**
     * Empty until the first write, so its value reads as null before then.
     */
    private MutableLiveData<LocationTrackingRq> location;

    public LocationStore() {
        location = new MutableLiveData<>();
    }


    public static LocationStore getInstance() {

        if (instance == null)
            instance = new LocationStore();

        return instance;
    }

    public MutableLiveData<LocationTrackingRq> getMutableLocation() {
        return location;
    }

    public LiveData<LocationTrackingRq> getLocationLiveData() {
        return location;
    }
}
