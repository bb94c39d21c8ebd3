/*
 * Holds one shared Boolean flag that getInstance creates on first use. getFlagLiveData and
 * getMutableFlag return the same object, so a value posted through the mutable view reaches every
 * observer of the LiveData view.
 */
package ir.galretra.driver.view.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ServerStateStore {
    private static ServerStateStore instance;

    private MutableLiveData<Boolean> flag;

    public ServerStateStore() {
        flag = new MutableLiveData<>();
    }


    public static ServerStateStore getInstance() {

        if (instance == null)
            instance = new ServerStateStore();

        return instance;
    }

    public LiveData<Boolean> getFlagLiveData() {
        return flag;
    }

    public MutableLiveData<Boolean> getMutableFlag() {
        return flag;
    }
}
