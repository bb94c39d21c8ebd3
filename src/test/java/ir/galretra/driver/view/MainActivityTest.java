/*
 * Checks MainActivity's navigation and lifecycle with Robolectric: the home screen, the end-side
 * drawer and each of its rows, logout, back handling, the validation push and the unavailability
 * service started on close. `screen` reads whatever sits in main_container, while `top` takes the
 * last fragment the manager holds, which finds screens nested in other containers. `click` asserts
 * a listener handled the tap and then calls `settle`. `settle` advances the looper while drawing
 * frames, so drawer animations finish before state is checked.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.device.UnSetAvailableDriverService;
import ir.galretra.driver.model.pushservice.FireBaseMessagingService;
import ir.galretra.driver.view.fragments.GiftFragment;
import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.IncreaseWalletFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import ir.galretra.driver.view.fragments.NotActiveFragment;
import ir.galretra.driver.view.fragments.ProfileFragment;
import ir.galretra.driver.view.fragments.TripsFragment;
import ir.galretra.driver.view.fragments.cars.CarsListFragment;
import ir.galretra.driver.view.fragments.info.AboutFragment;
import ir.galretra.driver.view.fragments.info.PrivacyFragment;
import ir.galretra.driver.view.fragments.info.TermsFragment;
import ir.galretra.driver.view.fragments.roads.RoadsFragment;
import ir.galretra.driver.view.fragments.trip.TripRequestFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class MainActivityTest extends JobTest {

    private static Fragment screen(MainActivity main) {
        // Only the fragment in main_container; nested screens such as the map live elsewhere, so
        // `top` is used for those.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Fragment top(MainActivity main) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        // Last entry of the manager's list; throws IndexOutOfBoundsException if no fragment is
        // attached.
        return all.get(all.size() - 1);
    }

    private MainActivity startMain() {
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home", () -> screen(main) instanceof HomeFragment && screen(main).getView() != null);
        return main;
    }

    /** Runs the main looper for a second while the screen draws its frames (which is what moves the drawer). */
    private static void settle(MainActivity main) {
        // Drawing needs a canvas, but the pixels are never read, so 8×8 is enough; 20 rounds of 50
        // ms cover one second.
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    private static void click(MainActivity main, View view) {
        // performClick returns true only if a click listener ran, so a row or button with no
        // listener fails here.
        assertTrue(view.performClick());
        settle(main); // also lets ButterKnife's debounce take clicks again
    }

    @Test
    public void opensHomeWithTheDriverInTheDrawerHeader() {
        signIn(true);
        MainActivity main = startMain();
        // The driver's name comes from the stub server, so it appears only once the header has
        // been bound with fetched data.
        waitFor("driver name in the drawer", () -> texts(main.findViewById(R.id.lv_drawer)).contains("رضا"));
    }

    @Test
    public void unvalidatedDriverSeesNotActiveUntilTheValidationPush() {
        grantLocation();
        // `false` signs in a driver who is not yet validated, who must land on NotActiveFragment.
        Models.User user = signIn(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("not-active screen", () -> screen(controller.get()) instanceof NotActiveFragment);

        Models.Push push = server.validateDriver(user.id);
        // The server builds the push payload, which is delivered by calling onMessageReceived
        // directly on a freshly created service instance.
        Robolectric.buildService(FireBaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("driver").setData(push.dataMap()).build());
        waitFor("home after validation", () -> screen(controller.get()) instanceof HomeFragment);
        assertTrue(MyApp.getPreferences().getBoolean("isValid"));
    }

    @Test
    public void drawerOpensFromEachScreensMenuButtonAndClosesFromItsHeader() {
        signIn(true);
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View home = screen(main).getView();

        click(main, home.findViewById(R.id.iv_menu_btn));
        // The drawer is anchored at the END edge, so END is the side that is checked throughout.
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        click(main, main.findViewById(R.id.lv_drawer).findViewById(R.id.iv_back_btn));
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        click(main, home.findViewById(R.id.lyt_map));
        waitFor("map", () -> top(main) instanceof MapFragment && top(main).getView() != null);
        // The map opens inside home_container, not main_container, which is why `top` is used to
        // find it.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof MapFragment);
        click(main, top(main).getView().findViewById(R.id.iv_menu_btn));
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        main.onBackPressed(); // back closes an open drawer first
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertTrue(top(main) instanceof MapFragment);
    }

    @Test
    public void eachDrawerRowOpensItsScreenAndSupportDials() {
        signIn(true);
        MainActivity main = startMain();
        RecyclerView rows = main.findViewById(R.id.lv_drawer);
        List<Class<?>> screens = Arrays.asList(ProfileFragment.class, CarsListFragment.class, RoadsFragment.class,
                TripRequestFragment.class, TripsFragment.class, IncreaseWalletFragment.class, GiftFragment.class,
                TermsFragment.class, PrivacyFragment.class, AboutFragment.class);
        // 12 rows for 10 screens: row 0 is the header and row 11 is support, so screen i sits at
        // adapter position i + 1.
        assertEquals(screens.size() + 2, rows.getAdapter().getItemCount()); // header, screens, support
        for (int i = 0; i < screens.size(); i++) {
            openDrawer(main);
            // findViewHolderForAdapterPosition returns only laid-out rows, so the list is scrolled
            // and settled first.
            rows.scrollToPosition(i + 1);
            settle(main);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i + 1);
            assertNotNull("row " + (i + 1), row);
            click(main, row.itemView);
            // The newest fragment must be the expected screen, and the drawer must have closed on
            // the tap.
            assertEquals("row " + (i + 1), screens.get(i), top(main).getClass());
            assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
            main.onBackPressed(); // back to Home, from where the next row opens
            settle(main);
            assertTrue(top(main) instanceof HomeFragment);
        }

        openDrawer(main);
        rows.scrollToPosition(screens.size() + 1);
        settle(main);
        click(main, rows.findViewHolderForAdapterPosition(screens.size() + 1).itemView);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // Support dials through ACTION_VIEW with a tel: URI built from the string resource.
        assertEquals("tel:" + main.getString(R.string.contact_support_number), dial.getDataString());
    }

    private void openDrawer(MainActivity main) {
        click(main, screen(main).getView().findViewById(R.id.iv_menu_btn));
    }

    @Test
    public void logoutAsksRevokesTheTokenAndOpensLogin() throws Exception {
        Models.User user = signIn(true);
        // The token is saved before logout so it can later be shown to be revoked on the server.
        String token = MyApp.getPreferences().getString("token");
        MainActivity main = startMain();

        click(main, main.findViewById(R.id.btn_log_out));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(main.getString(R.string.log_out_msg)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNotNull(waitForStarted(LoginActivity.class));
        assertNull(MyApp.getPreferences().getString("token"));
        assertTrue(main.isFinishing());
        HttpURLConnection old = (HttpURLConnection) new URL(server.url() + "user/" + user.id).openConnection();
        old.setRequestProperty("Authorization", "Bearer " + token);
        // A request with the old bearer token must now get 401 from the server.
        assertEquals(401, old.getResponseCode());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        signIn(true);
        MainActivity main = startMain();
        main.onBackPressed();
        settle(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(main.getString(R.string.exit_dialog_msg)));
        assertFalse(main.isFinishing()); // not confirmed: the app stays (confirming calls System.exit)
        assertTrue(screen(main) instanceof HomeFragment);
    }

    @Test
    public void closingMainMarksTheDriverUnavailable() {
        Models.User user = signIn(true);
        synchronized (server) {
            // The driver is marked available both on the server and in preferences, so the service
            // has something to clear.
            server.user(user.id).driver.available = true;
        }
        MyApp.getPreferences().putBoolean("driverAvailable", true);
        // Built first and set up only after permission is granted, mirroring `startMain`.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        grantLocation();
        controller.setup();
        controller.pause().stop().destroy();

        Intent started = null, next;
        // Drains the started-service queue and keeps the last intent aimed at
        // UnSetAvailableDriverService.
        while ((next = shadowOf(app()).getNextStartedService()) != null)
            if (UnSetAvailableDriverService.class.getName().equals(next.getComponent().getClassName())) started = next;
        assertNotNull(started);
        // Only create is called, so the service's work has to begin in onCreate for the two waits
        // to pass.
        Robolectric.buildService(UnSetAvailableDriverService.class, started).create();
        waitFor("driver unavailable on the server", () -> !server.user(user.id).driver.available);
        waitFor("driverAvailable cleared", () -> !MyApp.getPreferences().getBoolean("driverAvailable"));
    }
}
