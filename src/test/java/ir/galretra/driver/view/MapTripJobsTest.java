/*
 * Runs accepted trips from the stub server through MainActivity's map screen. Before each test a
 * driver with a car and a passenger are created. `acceptedTrip` has the passenger request a ride
 * and the driver accept it over real HTTP with the driver's bearer token, paying the invoice
 * unless told not to. Tests then open MainActivity, wait for a fragment with a view in a given
 * container, press its buttons and read the trip's fields on the server after each step. Every
 * opened activity is kept in `opened` and torn down in @After.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.repository.database.GalretraDatabase;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.fragments.EndTripFragment;
import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

/**
 * The trip on the map (J37-J46): an accepted, paid trip on the server is restored by Home (J28, J59) onto
 * MapFragment, whose button walks it through its steps on the server to the end screen and the rating.
 */
public class MapTripJobsTest extends JobTest {

    private Models.User driver;
    private Models.User passenger;
    private String token;
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** A signed-in driver with a car, and a passenger. */
    @Before
    public void driverAndPassenger() throws Exception {
        driver = signIn(true);
        // Kept for `post`, which sends it as the bearer token on each HTTP call.
        token = MyApp.getPreferences().getString("token");
        // The plate string is built from the driver id: for id 1234 it reads "34-ب-234-11".
        server.addCar(driver.id, 1, null, 1, 1, String.format("%02d-ب-%03d-%02d", driver.id % 100, driver.id % 1000, 11));
        passenger = server.registerPassenger(newMobile(), "مریم", "احمدی");
    }

    /** Screens of this test stop observing the app's shared stores when it ends. */
    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** A passenger's request (road 1, Tehran to Karaj), the driver's accept over HTTP; paid unless said. */
    private Models.Trip acceptedTrip(boolean paid) throws IOException {
        Models.TripRequest req = server.requestTrip(passenger.id, 1, 1, "میدان آزادی", "میدان استاندارد",
                new double[]{35.70, 51.33}, new double[]{35.83, 50.96}, "2026-03-21 09:05:00");
        // The accept goes over HTTP, as the app would send it, and must return 200.
        assertEquals(200, post("driver/trip/" + req.id + "/accept"));
        if (paid) server.payInvoice(req.invoice.id);
        // Looks up the trip that the accept created, through the request's tripId.
        return server.trip(server.tripRequest(req.id).tripId);
    }

    private int post(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Accept", "application/json");
        // Only the status code is read; the response body is ignored.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    private MainActivity openHome() {
        grantLocation();
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // Each new controller is appended, so the last entry is the activity just opened.
        return opened.get(opened.size() - 1).get();
    }

    private static <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type, int container) {
        Supplier<Fragment> shown = () -> main.getSupportFragmentManager().findFragmentById(container);
        // Waits for both the type and a created view, since callers read views straight away.
        waitFor(type.getSimpleName(), () -> type.isInstance(shown.get()) && shown.get().getView() != null);
        return type.cast(shown.get());
    }

    private static TextView text(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static void click(Fragment f, int id) {
        assertTrue(f.getView().findViewById(id).performClick());
    }

    private static int rows(String sql) {
        // Queries the app's own database through its open helper, the same store the app reads and
        // writes.
        SupportSQLiteDatabase db = GalretraDatabase.getInstance(MyApp.getInstance()).getOpenHelper().getWritableDatabase();
        try (Cursor c = db.query(sql)) {
            // Meant for a single-value query such as COUNT(*), which always returns exactly one
            // row.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** J28, J37, J59: Home restores the accepted trip onto the map at its step, with the passenger's panel. */
    @Test
    public void homeRestoresAcceptedTripOntoMapAtItsStep() throws IOException {
        Models.Trip trip = acceptedTrip(true);
        // The go-to-passenger step is done on the server before the app opens, so the restore has
        // to pick up the following step.
        assertEquals(200, post("driver/trip/" + trip.id + "/go-to-passenger"));
        GalretraDatabase.getInstance(MyApp.getInstance()).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT OR REPLACE INTO active_trips (id, duration, total_price) VALUES (?, ?, ?)", new Object[]{trip.id, 60, 1});
        assertEquals(1, rows("SELECT COUNT(*) FROM active_trips"));

        MapFragment map = waitForScreen(openHome(), MapFragment.class, R.id.main_container);

        List<String> passenger = texts(map.getView().findViewById(R.id.layout_driver_state));
        // The driver-state panel shows the passenger's name and the origin as "city, place".
        assertTrue(passenger.toString(), passenger.contains("مریم") && passenger.contains("تهران, میدان آزادی"));
        List<String> route = texts(map.getView().findViewById(R.id.layout_passenger_info_on_map));
        // The route panel lists the request time, then the origin city, then the destination city.
        assertEquals(List.of("1405/01/01   09:05′", "تهران", "کرج"), route);
        // The destination address is also stored in preferences for later screens.
        assertEquals("کرج, میدان استاندارد", MyApp.getPreferences().getString("passengerLastDestinationAddress"));
        // go-to-passenger is already done on the server: the button offers "arrived"
        assertEquals("رسیدم", text(map, R.id.btn_operation).getText().toString());
        waitFor("active_trips cleared", () -> rows("SELECT COUNT(*) FROM active_trips") == 0);
    }

    /** J28's rules: an unpaid (registered) trip is not restored; a 401 sends the driver to Login without a token. */
    @Test
    public void restoreSkipsUnpaidTripAndUnauthorizedGoesToLogin() throws IOException {
        acceptedTrip(false);
        MainActivity main = openHome();
        waitForScreen(main, HomeFragment.class, R.id.main_container);
        long until = System.currentTimeMillis() + 1500;
        // Nothing signals that the fetch is done, so this waits 1.5 s of wall-clock time and then
        // checks that Home is still shown.
        waitFor("active trips fetched", () -> System.currentTimeMillis() > until);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);

        // Appending a character gives a token the server rejects with 401.
        MyApp.getPreferences().putString("token", token + "x");
        openHome();
        assertNotNull(waitForStarted(LoginActivity.class));
        assertNull(MyApp.getPreferences().getString("token"));
    }

    /** J38, J39, J40, J45, J46: the button walks the trip on the server, then end, summary, like, Home with the wallet. */
    @Test
    public void buttonWalksTripToEndThenRatingAndHome() throws IOException {
        Models.Trip trip = acceptedTrip(true);
        MainActivity main = openHome();
        MapFragment map = waitForScreen(main, MapFragment.class, R.id.main_container);
        TextView button = text(map, R.id.btn_operation);
        assertEquals("حرکت به سمت مسافر", button.getText().toString());

        button.performClick();
        // Each press advances exactly one server timestamp; the next one is still null, which
        // shows a single click does one step.
        waitFor("go-to-passenger", () -> "رسیدم".contentEquals(button.getText()));
        assertNotNull(server.trip(trip.id).goToPassengerAt);
        assertNull(server.trip(trip.id).arriveToPassengerAt);

        button.performClick();
        waitFor("arrived", () -> "مسافر سوار شد".contentEquals(button.getText()));
        assertNotNull(server.trip(trip.id).arriveToPassengerAt);
        assertNull(server.trip(trip.id).tripStartAt);

        button.performClick();
        EndTripFragment end = waitForScreen(main, EndTripFragment.class, R.id.map_container);
        assertNotNull(server.trip(trip.id).tripStartAt);
        // The price shown is the invoice's `priceWithCommission`, formatted with the same
        // PriceFormatter the app uses.
        int share = server.invoice(server.tripRequest(trip.requestId).invoice.id).priceWithCommission;
        assertEquals("مریم", text(end, R.id.tv_passenger_name).getText().toString());
        List<String> shown = texts(end.getView());
        // Each value comes right after its caption in view order, so it is found at the caption's
        // index + 1.
        assertEquals("تهران, میدان آزادی", shown.get(shown.indexOf("مبدا") + 1));
        assertEquals("کرج, میدان استاندارد", shown.get(shown.indexOf("مقصد") + 1));
        assertEquals(PriceFormatter.formatTripPrice(share), text(end, R.id.tv_trip_price).getText().toString());

        click(end, R.id.btn_end_trip);
        waitFor("summary", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_like) != null);
        // Ending the trip sets its server status to "done" before the summary dialog appears.
        assertEquals("done", server.trip(trip.id).status);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals(PriceFormatter.formatTripPrice(share), ((TextView) summary.findViewById(R.id.tv_trip_price)).getText().toString());

        summary.findViewById(R.id.btn_like).performClick();
        HomeFragment home = waitForScreen(main, HomeFragment.class, R.id.main_container);
        // A like records a passenger score of 1 on the server and closes the summary.
        assertEquals(Integer.valueOf(1), server.trip(trip.id).passengerScore);
        assertFalse(summary.isShowing());
        String wallet = PriceFormatter.formatTripPrice(server.user(driver.id).wallet);
        // The home wallet must match the server's wallet after the trip, formatted as a price.
        waitFor("wallet " + wallet, () -> wallet.contentEquals(text(home, R.id.tv_account_wallet).getText()));
    }

    /** J42, J43: navigate and call hand on geo: and tel: intents; my-location centres the map on the device. */
    @Test
    public void navigateCallAndMyLocation() throws IOException {
        acceptedTrip(true);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // A fix is placed before the map opens, so the map's initial camera sits at 35.60.
        shadowOf(lm).simulateLocation(fix(35.60, 51.20, 1));
        MainActivity main = openHome();
        MapFragment map = waitForScreen(main, MapFragment.class, R.id.main_container);
        while (shadowOf(app()).getNextStartedActivity() != null) ;

        // Started activities were drained just above, so the next one read is the navigation
        // intent.
        click(map, R.id.btn_navigation);
        Intent nav = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The geo: URI carries the request's origin; 35.70 prints as 35.7.
        assertEquals("geo:35.7,51.33?q=35.7,51.33", nav.getDataString());
        ShadowLooper.idleMainLooper(); // the debounced buttons take clicks again
        click(map, R.id.btn_call_with_passenger);
        assertEquals("tel:" + passenger.mobile, shadowOf(app()).getNextStartedActivity().getDataString());

        GoogleMap[] googleMap = new GoogleMap[1];
        ((MapView) map.getView().findViewById(R.id.mapView)).getMapAsync(m -> googleMap[0] = m);
        waitFor("map", () -> googleMap[0] != null && googleMap[0].getCameraPosition().target.latitude == 35.60);
        // This second fix is stamped 20 s ahead, later than the first, so it is the one the
        // my-location button centres on, at zoom 15.
        shadowOf(lm).simulateLocation(fix(35.75, 51.42, 20));
        click(map, R.id.iv_my_location);
        waitFor("camera on device", () -> googleMap[0].getCameraPosition().target.latitude == 35.75);
        assertEquals(51.42, googleMap[0].getCameraPosition().target.longitude, 1e-9);
        assertEquals(15f, googleMap[0].getCameraPosition().zoom, 0f);
    }

    private static Location fix(double lat, double lng, int seconds) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        // The elapsed stamp is set `seconds` ahead of now, so a fix built with a larger value is
        // newer.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + seconds * 1_000_000_000L);
        return l;
    }

    /** J44: cancelling asks first; on confirm the server cancels the trip and Home shows. */
    @Test
    public void cancelAcceptedTripAfterConfirming() throws IOException {
        Models.Trip trip = acceptedTrip(true);
        MainActivity main = openHome();
        MapFragment map = waitForScreen(main, MapFragment.class, R.id.main_container);

        click(map, R.id.iv_cancel);
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        // The trip stays "ready" while the dialog is open; only the positive button cancels it.
        assertEquals("ready", server.trip(trip.id).status);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForScreen(main, HomeFragment.class, R.id.main_container);
        assertEquals("canceled", server.trip(trip.id).status);
        assertEquals(Integer.valueOf(driver.id), server.trip(trip.id).canceledBy);
        // The toast's text is read from its custom view, which must contain the cancellation
        // message.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("سفر لغو شد."));
        // After the cancel the showOnMap preference is false, so a later Home does not reopen the
        // map.
        assertFalse(MyApp.getPreferences().getBoolean("showOnMap"));
    }

    /** The button's step order: a step the server refuses leaves the button where it was; a restored started trip offers "passenger on board" next. */
    @Test
    public void refusedStepKeepsButtonAndRestoreResumesLaterStep() throws IOException {
        Models.Trip trip = acceptedTrip(true);
        MainActivity main = openHome();
        MapFragment map = waitForScreen(main, MapFragment.class, R.id.main_container);
        TextView button = text(map, R.id.btn_operation);
        // the step is done elsewhere (another device) after the map was shown: the server refuses it again
        assertEquals(200, post("driver/trip/" + trip.id + "/go-to-passenger"));
        button.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog closes once the refused call returns, leaving the button on the same
        // step.
        waitFor("refused", () -> !progress.isShowing());
        assertEquals("حرکت به سمت مسافر", button.getText().toString());
        assertNull(server.trip(trip.id).arriveToPassengerAt);

        // With arrival also done on the server, a new Home restores the trip at the next step.
        assertEquals(200, post("driver/trip/" + trip.id + "/arrive-to-passenger"));
        MapFragment restored = waitForScreen(openHome(), MapFragment.class, R.id.main_container);
        assertEquals("مسافر سوار شد", text(restored, R.id.btn_operation).getText().toString());
    }
}
