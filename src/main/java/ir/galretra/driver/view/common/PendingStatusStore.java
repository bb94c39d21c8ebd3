/*
 * Holds a shared Boolean flag that getInstance creates on first use. Unlike the other stores here
 * it has no mutable getter, so this class offers no way to set the flag.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PendingStatusStore {
    private static PendingStatusStore instance;

    private MutableLiveData<Boolean> flag;

    public PendingStatusStore() {
        flag = new MutableLiveData<>();
    }


    public static PendingStatusStore getInstance() {

        if (instance == null)
            instance = new PendingStatusStore();

        return instance;
    }

    public LiveData<Boolean> getFlagLiveData() {
        return flag;
    }
}
