package ir.galretra.driver;

import android.provider.Settings;

import ir.galretra.driver.appconfig.MyApp;

/** The app as a device starts it: a device has its ANDROID_ID (which Robolectric leaves unset) before the app runs. */
public class DeviceApp extends MyApp {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        super.onCreate();
    }
}
