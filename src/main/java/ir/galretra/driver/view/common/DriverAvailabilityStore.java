/*
 * Holds one shared Boolean flag that getInstance creates on first use. getFlagLiveData and
 * getMutableFlag return the same object, so a value written through the mutable view reaches every
 * observer. Until the first write the flag holds no value.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class DriverAvailabilityStore {
    private static DriverAvailabilityStore instance;

    private MutableLiveData<Boolean> flag;

    public DriverAvailabilityStore() {
        flag = new MutableLiveData<>();
    }

    public static DriverAvailabilityStore getInstance() {

        if (instance == null)
            instance = new DriverAvailabilityStore();

        return instance;
    }

    public LiveData<Boolean> getFlagLiveData() {
        return flag;
    }

    public MutableLiveData<Boolean> getMutableFlag() {
        return flag;
    }
}
