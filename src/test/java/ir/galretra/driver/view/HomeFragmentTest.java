/*
 * Checks the Home screen against the stub server for a signed-in driver. Each test starts
 * MainActivity under Robolectric, waits until the fragment in the main container has a view, and
 * changes state by clicking buttons or editing the server's user record. It then waits for the
 * server flags, the panels' visibility, the texts or the preferences to follow. The last test uses
 * reflection on LiveData to check that the Home restored from the back stack leaves no extra
 * availability observer behind.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.view.common.DriverAvailabilityStore;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.fragments.HomeFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class HomeFragmentTest extends JobTest {

    /**
     * The one-element array lets the wait lambda keep the fragment it found; a view is required so
     * the screen has been built.
     */
    private View startHome() {
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        waitFor("home", () -> (home[0] = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)) != null
                && home[0].getView() != null);
        return home[0].getView();
    }

    private static void click(View view) {
        // performClick returns true only if a click listener ran, so a button left unbound fails
        // here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // ButterKnife's debounce takes clicks again
    }

    /** How many observers a LiveData holds (its own map of them). */
    static int observers(LiveData<?> data) throws Exception {
        // Reads LiveData's private observer map by reflection, because LiveData only exposes
        // whether it has observers, not how many.
        Field map = LiveData.class.getDeclaredField("mObservers");
        map.setAccessible(true);
        return ((SafeIterableMap<?, ?>) map.get(data)).size();
    }

    private static String text(View home, int id) {
        return ((android.widget.TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWalletAndRatingFromTheProfileAndRefreshReadsThemAgain() {
        Models.User user = signIn(true);
        View home = startHome();
        // Before any refresh, Home shows the stored wallet of 0 and a rate of 0.
        waitFor("stored wallet", () -> text(home, R.id.tv_account_wallet).equals(PriceFormatter.formatTripPrice(0)));
        String rate = home.getContext().getString(R.string.user_rate, 0f);
        assertEquals(rate, text(home, R.id.tv_user_rate));

        synchronized (server) {
            server.user(user.id).wallet = 125000;
            server.user(user.id).driver.score = 4.5f;
        }
        // The refresh button must fetch the profile again, since the server values were changed
        // after Home loaded.
        click(home.findViewById(R.id.btn_refresh_Wallet));
        waitFor("refreshed wallet", () -> text(home, R.id.tv_account_wallet).equals(PriceFormatter.formatTripPrice(125000)));
        assertEquals(home.getContext().getString(R.string.user_rate, 4.5f), text(home, R.id.tv_user_rate));
        // Confirms that the formatter groups thousands, with 125000 shown as "125,000".
        assertTrue(PriceFormatter.formatTripPrice(125000).contains("125,000"));
    }

    @Test
    public void goingAvailableAndUnavailableMovesTheServerFlagAndThePanel() {
        Models.User user = signIn(true);
        // The stored flag is false, so Home has to open on the out-of-reach panel.
        MyApp.getPreferences().putBoolean("driverAvailable", false);
        View home = startHome();
        waitFor("out-of-reach panel", () -> home.findViewById(R.id.state_out_of_reach).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.top_panel).getVisibility());

        click(home.findViewById(R.id.btn_available));
        // The click must reach the server before the panel switches; both are waited for
        // separately.
        waitFor("available on the server", () -> server.user(user.id).driver.available);
        waitFor("available panel", () -> home.findViewById(R.id.state_available).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.state_out_of_reach).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.top_panel).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_panel).getVisibility());
        // Each tile is expected to be half the display height less 60 px, so a 1280-pixel-high
        // display gives 580.
        int halfScreen = home.getResources().getDisplayMetrics().heightPixels / 2 - 60;
        for (int tile : new int[]{R.id.lyt_map, R.id.lyt_payment_history, R.id.lyt_travels, R.id.lyt_rate})
            assertEquals(halfScreen, home.findViewById(tile).getHeight());
        assertTrue(MyApp.getPreferences().getBoolean("driverAvailable"));

        click(home.findViewById(R.id.btn_out_of_reach));
        waitFor("unavailable on the server", () -> !server.user(user.id).driver.available);
        waitFor("out-of-reach panel again", () -> home.findViewById(R.id.state_out_of_reach).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_out_of_reach_msg).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.state_available).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.top_panel).getVisibility());
        assertFalse(MyApp.getPreferences().getBoolean("driverAvailable"));
    }

    @Test
    public void withLocationOffGoingAvailableOpensTheLocationSettingsDialog() {
        Models.User user = signIn(true);
        View home = startHome();
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers off, going available must ask for location instead
        // of calling the server.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        click(home.findViewById(R.id.btn_available));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("لوکیشن شما خاموش است")));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        boolean settings = false;
        // Drains every recorded start and passes if any one of them opens the location source
        // settings.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; )
            settings |= Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction());
        assertTrue(settings);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second after the dialog the server flag is still false, so the request was never sent.
        assertFalse(server.user(user.id).driver.available);
    }

    @Test
    public void homeShownAgainFromTheBackStackObservesOnce() throws Exception {
        signIn(true);
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("home", () -> controller.get().findViewById(R.id.lyt_travels) != null);
        // The count of availability observers before recreation is the baseline that the restored
        // Home must match.
        int before = observers(DriverAvailabilityStore.getInstance().getFlagLiveData());
        controller.recreate(); // the device turns: the restored Home goes under a new one
        // Going back shows the Home restored from the back stack; it must not register its
        // observer a second time.
        controller.get().onBackPressed();
        waitFor("restored home", () -> controller.get().findViewById(R.id.lyt_travels) != null);
        assertEquals(before, observers(DriverAvailabilityStore.getInstance().getFlagLiveData()));
        // This test builds its own controller, so it tears it down itself.
        controller.pause().stop().destroy();
    }
}
