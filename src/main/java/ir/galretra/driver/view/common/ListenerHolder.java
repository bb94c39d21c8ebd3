/*
 * Keeps one drawer open/close listener for the process. The field is static, so every
 * ListenerHolder instance, not only the one from getInstance, reads and replaces the same
 * listener.
 */
package ir.galretra.driver.view.common;

public class ListenerHolder {
    private static ListenerHolder instance;

    private static DrawerListener listener;

    public ListenerHolder() {
    }


    public static ListenerHolder getInstance() {

        if (instance == null)
            instance = new ListenerHolder();

        return instance;
    }

    public DrawerListener getListener() {
        return listener;
    }

    public void setListener(DrawerListener listener) {
        ListenerHolder.listener = listener;
    }

    public interface DrawerListener {

        void openDrawer();
        void closeDrawer();

    }
}
