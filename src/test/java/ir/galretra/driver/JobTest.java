package ir.galretra.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.road.prefs.SharedPreferencesHelper;
import butterknife.internal.DebouncingOnClickListener;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.view.common.UserProfileStore;
import stubs.server.ApiServer;
import stubs.server.Models;

/**
 * Base of the job tests: one server replacement per test JVM sandbox, the app pointed at it through the
 * "driver.api.url" setting before the Application is created, and helpers that wait for the app's
 * background calls while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public abstract class JobTest {
    protected static final ApiServer server = new ApiServer().start(0);
    private static int mobiles = (int) (System.nanoTime() % 1000000);

    static {
        System.setProperty("driver.api.url", server.url());
    }

    /** ButterKnife's click guard is static: a test that ends right after a click would leave it off for the next. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The AndroidViewModel factory keeps the first test's Application in a static: each test's view models get its own. */
    @Before
    public void viewModelsOfThisApp() throws Exception {
        Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** The app's push event holders are static and sticky: each test starts with fresh ones, as a new process would. */
    @Before
    public void freshEvents() throws Exception {
        for (String name : new String[]{"ArriveToPassengerEvents", "DriverValidationEvents", "GoToPassengerEvents", "InvoicePayedEvents",
                "TripCanceledEvents", "TripEndEvents", "TripRequestCanceledEvents", "TripRequestEvents", "TripStartEvents"}) {
            Field instance = Class.forName("ir.galretra.driver.model.pushservice.event." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the app's Rx calls post their results there). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static String newMobile() {
        return String.format("0912%07d", ++mobiles % 10000000);
    }

    protected void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * A driver known to the server and signed in on this device, as after login: token, user id, validity and
     * the stored profile (read by the app's own UserProfileStore).
     */
    protected Models.User signIn(boolean validated) {
        Models.User user = server.registerDriver(newMobile(), "رضا");
        if (validated) server.validateDriver(user.id);
        SharedPreferencesHelper prefs = MyApp.getPreferences();
        prefs.putString("token", server.issueToken(user.id));
        prefs.putString("userID", String.valueOf(user.id));
        prefs.putBoolean("isValid", validated);
        UserProfileStore.getInstance().fetchProfile();
        waitFor("stored profile", () -> prefs.getString("userProfile") != null);
        return user;
    }

    /** Waits until the app starts an activity of the given class and returns its intent. */
    protected Intent waitForStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null)
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of the latest toast (the app's toasts have their own view), or null if none was shown. */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : String.join(" ", texts(toast.getView()));
    }

    /** All texts shown by visible TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
