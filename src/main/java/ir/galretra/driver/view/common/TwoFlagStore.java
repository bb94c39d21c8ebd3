package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds two independent flags. Setting one never touches the other, and each stays empty until
 * first set through its mutable accessor.
 */
public class TwoFlagStore {
    private static TwoFlagStore instance;

    private MutableLiveData<Boolean> firstFlag;
    private MutableLiveData<Boolean> secondFlag;

    public TwoFlagStore() {
        firstFlag = new MutableLiveData<>();
        secondFlag = new MutableLiveData<>();
    }


    public static TwoFlagStore getInstance() {

        if (instance == null)
            instance = new TwoFlagStore();

        return instance;
    }

    public MutableLiveData<Boolean> getMutableFirstFlag() {
        return firstFlag;
    }

    public LiveData<Boolean> getFirstFlagLiveData() {
        return firstFlag;
    }

    public MutableLiveData<Boolean> getMutableSecondFlag() {
        return secondFlag;
    }

    public LiveData<Boolean> getSecondFlagLiveData() {
        return secondFlag;
    }
}
