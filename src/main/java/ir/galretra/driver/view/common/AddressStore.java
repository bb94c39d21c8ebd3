/*
 * Holds one shared address string as LiveData that getInstance creates on first use. Both getters
 * return the same object: observers read through the LiveData view and writers set values through
 * the mutable one.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AddressStore {
    private static AddressStore instance;

    private MutableLiveData<String> value;

    public AddressStore() {
        value = new MutableLiveData<>();
    }


    public static AddressStore getInstance() {

        if (instance == null)
            instance = new AddressStore();

        return instance;
    }

    public LiveData<String> getLiveValue() {
        return value;
    }

    public MutableLiveData<String> getMutableValue() {
        return value;
    }
}
