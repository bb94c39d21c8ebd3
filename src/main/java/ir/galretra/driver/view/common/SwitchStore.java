package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared Boolean LiveData with no value until set through getMutableFlag. Instances from the
 * public constructor are not shared.
 */
public class SwitchStore {
    private static SwitchStore instance;

    private MutableLiveData<Boolean> flag;

    public SwitchStore() {
        flag = new MutableLiveData<>();
    }


    public static SwitchStore getInstance() {

        if (instance == null)
            instance = new SwitchStore();

        return instance;
    }

    public LiveData<Boolean> getFlagLiveData() {
        return flag;
    }

    public MutableLiveData<Boolean> getMutableFlag() {
        return flag;
    }
}
