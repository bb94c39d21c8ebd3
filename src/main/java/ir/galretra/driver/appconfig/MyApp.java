/*
 * Application subclass that, at startup, builds the app-wide singletons and exposes them through
 * static getters: the Gson instance, the preferences helper, the location tracking service, the
 * Dagger AppComponent and Firebase Analytics. It also hands out fixed option lists for pickers.
 * Every static getter returns null, or 0 for the screen height, until onCreate has run, so callers
 * must start after the Application object is created. On API level 24 it first tries to update the
 * security provider; any failure there is logged and ignored. The active flag is shared mutable
 * state that other code sets through setActive and that onTerminate clears.
 */
package ir.galretra.driver.appconfig;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.di.network.DatabaseModule;
import app.road.prefs.SharedPreferencesHelper;
import app.network.repo.LocationTrackingService;
import app.network.location.DaggerLocationComponent;

import ir.galretra.driver.model.repository.network.injection.NetworkComponentImpl;
import ir.galretra.driver.view.dialog.OptionPicker;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

public class MyApp extends Application {
    /**
     * Only onCreate writes these static fields, and the static getters below read them, so a read
     * that happens before onCreate gets null.
     */
    private static Gson gson;
    private static SharedPreferencesHelper preferences;
    private static LocationTrackingService locationTrackingService;

    private static MyApp instance;
    /**
     * Callers set this through setActive, and onTerminate clears it; MyApp itself never sets it to
     * true.
     */
    private static boolean active = false;
    private static int screenHeight;

    public static void setActive(boolean active) {
        MyApp.active = active;
    }

    /**
     * Returns null until onCreate assigns instance; fromContext reaches the same object from any
     * Context without depending on that timing.
     */
    public static MyApp getInstance() {
        return instance;
    }

    private static FirebaseAnalytics firebaseAnalytics;

    protected AppComponent component;

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Builds a new list on every call, so a caller may change the returned list without affecting
     * later calls; the two options carry ids 0 and 1.
     */
    public static List<OptionPicker.Option> getGenderOptions() {
        List<OptionPicker.Option> options = new ArrayList<>();
        options.add(new OptionPicker.Option(0, "آقا"));
        options.add(new OptionPicker.Option(1, "خانم"));
        return options;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Each call returns a fresh list of single-letter options in display order. Every option has
     * id 0, so a caller must read the label, not the id, to know which letter was picked.
     */
    public static List<OptionPicker.Option> getAlphabet() {
        List<OptionPicker.Option> options = new ArrayList<>();
        options.add(new OptionPicker.Option(0, "ب"));
        options.add(new OptionPicker.Option(0, "پ"));
        options.add(new OptionPicker.Option(0, "ت"));
        options.add(new OptionPicker.Option(0, "ث"));
        options.add(new OptionPicker.Option(0, "ج"));
        options.add(new OptionPicker.Option(0, "چ"));
        options.add(new OptionPicker.Option(0, "ح"));
        options.add(new OptionPicker.Option(0, "خ"));
        options.add(new OptionPicker.Option(0, "د"));
        options.add(new OptionPicker.Option(0, "ذ"));
        options.add(new OptionPicker.Option(0, "ر"));
        options.add(new OptionPicker.Option(0, "ز"));
        options.add(new OptionPicker.Option(0, "ژ"));
        options.add(new OptionPicker.Option(0, "س"));
        options.add(new OptionPicker.Option(0, "ش"));
        options.add(new OptionPicker.Option(0, "ص"));
        options.add(new OptionPicker.Option(0, "ض"));
        options.add(new OptionPicker.Option(0, "ط"));
        options.add(new OptionPicker.Option(0, "ظ"));
        options.add(new OptionPicker.Option(0, "ط"));
        options.add(new OptionPicker.Option(0, "ع"));
        options.add(new OptionPicker.Option(0, "غ"));
        options.add(new OptionPicker.Option(0, "ف"));
        options.add(new OptionPicker.Option(0, "ق"));
        options.add(new OptionPicker.Option(0, "ک"));
        options.add(new OptionPicker.Option(0, "گ"));
        options.add(new OptionPicker.Option(0, "ل"));
        options.add(new OptionPicker.Option(0, "م"));
        options.add(new OptionPicker.Option(0, "ن"));
        options.add(new OptionPicker.Option(0, "و"));
        options.add(new OptionPicker.Option(0, "ه"));
        options.add(new OptionPicker.Option(0, "ی"));
        return options;
    }

    /**
     * The ids are not in list order (1, 2, 5, 3, 4), so code that maps a picked option back to a
     * service class must use its id, not its position; for example, the third entry has id 5.
     */
    public static List<OptionPicker.Option> getServiceClasses() {
        List<OptionPicker.Option> options = new ArrayList<>();
        options.add(new OptionPicker.Option(1, "اکونومی"));
        options.add(new OptionPicker.Option(2, "پلاس"));
        options.add(new OptionPicker.Option(5, "بانوان"));
        options.add(new OptionPicker.Option(3, "سبز"));
        options.add(new OptionPicker.Option(4, "ون"));
        return options;
    }

    public static SharedPreferencesHelper getPreferences() {
        return preferences;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static LocationTrackingService getLocationTrackingService() {
        return locationTrackingService;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * The order of steps matters: the provider update comes first, then instance and the screen
     * height are set before the other singletons are built, and Crashlytics is registered before
     * those builds.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The check is for exactly 24, so API 25 and later skip this block.
        if (Build.VERSION.SDK_INT == 24) {
            // Android 7.0 needs the security provider updated and TLSv1.2 set up explicitly
            try {
                // installIfNeeded throws when Play services is missing or needs repair; the shared
                // catch then also skips the TLS setup below, prints the trace and lets startup
                // continue.
                ProviderInstaller.installIfNeeded(getApplicationContext());
                SSLContext sslContext;

                sslContext = SSLContext.getInstance("TLSv1.2");

                // Null arguments make init fall back to the installed providers' default key
                // managers, trust managers and random source.
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();

            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }
        }

        instance = this;
        setScreenHeight(getResources().getDisplayMetrics().heightPixels);
        Fabric.with(this, new Crashlytics());
        // A new NetworkComponentImpl is built for this line and another for the next one, rather
        // than one shared component.
        gson = NetworkComponentImpl.builder().build().getGson();
        preferences = NetworkComponentImpl.builder().build().getPreferences();
        locationTrackingService = DaggerLocationComponent.builder().build().getRepository();
        // The DatabaseModule receives this Application as its context, and getComponent returns
        // null until this line has run.
        this.component = DaggerAppComponent.builder()
                .setDatabaseModule(new DatabaseModule(this)).build();

        // This is assigned last in onCreate, so getFirebaseAnalytics returns null before this
        // point.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onTerminate() {
        // Android invokes onTerminate only in emulated process environments, so on a real device
        // the flag is cleared only by setActive(false).
        active = false;
        super.onTerminate();
    }

    /**
     * Until this is called, getScreenHeight returns 0.
     */
    public static void setScreenHeight(int screenHeight) {
        MyApp.screenHeight = screenHeight;
    }

    /**
     * Works from any Context of this app, because getApplicationContext returns the Application;
     * the cast throws ClassCastException if that Application is not a MyApp.
     */
    public static MyApp fromContext(Context context) {
        return (MyApp) context.getApplicationContext();
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Returns the constant "driver" on every call.
     */
    public static String getModuleName() {
        return "driver";
    }

}
