package ir.galretra.driver.view.common;

import android.app.Activity;
import android.view.View;

public class ActivityUtils {

    /**
     * Hides the status and navigation bars, so a full-screen window keeps the whole display until
     * the user swipes the bars back in.
     */
    public static void apply(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
