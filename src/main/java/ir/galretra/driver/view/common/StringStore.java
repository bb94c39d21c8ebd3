package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared String LiveData. It stays empty until set through getMutableValue. Stores made with the
 * public constructor are not shared.
 */
public class StringStore {
    private static StringStore instance;

    private MutableLiveData<String> value;

    public StringStore() {
        value = new MutableLiveData<>();
    }


    public static StringStore getInstance() {

        if (instance == null)
            instance = new StringStore();

        return instance;
    }

    public LiveData<String> getLiveValue() {
        return value;
    }

    public MutableLiveData<String> getMutableValue() {
        return value;
    }
}
