package ir.galretra.driver.view.common;

public class ListenerHolder {
    private static ListenerHolder instance;

    /**
     * The listener is static, so all ListenerHolder objects share it. Setting a new one replaces
     * the previous one.
     */
    private static ConfirmListener listener;

    public ListenerHolder() {
    }


    public static ListenerHolder getInstance() {

        if (instance == null)
            instance = new ListenerHolder();

        return instance;
    }

    /**
     * Returns null until setListener has been called.
     */
    public ConfirmListener getListener() {
        return listener;
    }

    public void setListener(ConfirmListener listener) {
        ListenerHolder.listener = listener;
    }

    public interface ConfirmListener {

        void onConfirm();
        void onCancel();

    }
}
