package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Only a read-only view is exposed and the class never sets flag, so observers receive no value
 * from this store.
 */
public class ToggleStore {
    private static ToggleStore instance;

    private MutableLiveData<Boolean> flag;

    public ToggleStore() {
        flag = new MutableLiveData<>();
    }


    public static ToggleStore getInstance() {

        if (instance == null)
            instance = new ToggleStore();

        return instance;
    }

    public LiveData<Boolean> getFlagLiveData() {
        return flag;
    }
}
