package ir.galretra.driver;

import android.provider.Settings;

import ir.galretra.driver.appconfig.MyApp;

/** The app as a device starts it: a device has its ANDROID_ID (which Robolectric leaves unset) before the app runs. */
public class DeviceApp extends MyApp {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // The first test's Application may be made before the test class sets the server URL:
        // MyApp.onCreate builds clients (e.g. the location session) that read it.
        System.setProperty("driver.api.url", JobTest.server.url());
        super.onCreate();
    }
}
