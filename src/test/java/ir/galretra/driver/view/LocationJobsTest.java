/*
 * Drives the app's location uploads under Robolectric and checks the results on the inherited stub
 * `server`. Simulated GPS fixes and orientation-sensor events go into MainActivity or
 * LiveLocationService, and each test polls until the driver's stored lat/lng and degree match. The
 * @Before method clears the two shared indicator stores and anchors `fixTime`. `feed` advances
 * `fixTime` by 10 s per fix, so every fix carries a later elapsed-realtime stamp. `feedWhenDue`
 * reads the owner's private boolean gate by reflection and feeds a fix only once that gate reads
 * true.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.device.LiveLocationService;
import ir.galretra.driver.view.common.ServerStateStore;
import ir.galretra.driver.view.common.LocationTrackingStore;
import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.geocoding.ReverseGeocoder;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class LocationJobsTest extends JobTest {
    /**
     * The exact label texts the home screen shows for the tracking and server-state indicators;
     * assertions compare them verbatim.
     */
    private static final String ON = "فعال", OFF = "غیرفعال";
    /**
     * Elapsed-realtime stamp of the last fed fix, in nanoseconds; it starts at the clock reading
     * taken before each test and only grows.
     */
    private long fixTime;

    @Before
    public void indicatorsOff() {
        // Both stores are singletons shared across tests, so without this reset a previous test's
        // "on" state would break the initial OFF assertion.
        LocationTrackingStore.getInstance().getMutableTrackingActive().setValue(false);
        ServerStateStore.getInstance().getMutableFlag().setValue(false);
        fixTime = SystemClock.elapsedRealtimeNanos();
    }

    private LocationManager locations() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A GPS fix fed to the device; each is 10 s after the one before (the update interval the app asks for). */
    private void feed(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // Pre-increment: if the clock read 5 s, the first fix is stamped 15 s and the second 25 s,
        // matching the 10 s spacing the app requests.
        fix.setElapsedRealtimeNanos(fixTime += TimeUnit.SECONDS.toNanos(10));
        shadowOf(locations()).simulateLocation(fix);
        // Runs the location callbacks posted to the main looper before `feed` returns.
        ShadowLooper.idleMainLooper();
    }

    /** Feeds a fix once the owner's upload gate (set by its Timer thread) is open. */
    private void feedWhenDue(Object owner, String gate, double lat, double lng) {
        // A reflection failure is rethrown as an AssertionError rather than being read as a closed
        // gate.
        waitFor(gate, () -> {
            try {
                return (boolean) field(owner, gate);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        feed(lat, lng);
    }

    private static boolean at(Models.User user, double lat, double lng) {
        Models.Driver d = server.user(user.id).driver;
        // A null `lat` means nothing was sent yet; the null check runs before the unboxed
        // comparisons, and the coordinates must match exactly, not approximately.
        return d.lat != null && d.lat == lat && d.lng == lng;
    }

    private ActivityController<MainActivity> startMain() {
        // Permission is granted before the activity is built and taken through resume, so the
        // request can be made right after setup.
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("home", () -> home(controller.get()) != null);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the location request goes out after 1 s
        return controller;
    }

    private static View home(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Null while the fragment is not yet attached or has no view, which is what the "home"
        // wait polls for.
        return home == null ? null : home.getView();
    }

    private static String text(MainActivity main, int id) {
        // Requires the home view to exist; call only after `startMain` has returned.
        return ((TextView) home(main).findViewById(id)).getText().toString();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void mainSendsTheLocationWithItsBearingAtMostEvery30SecondsAndShowsTheAddress() throws Exception {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added before MainActivity starts, so it is already present
        // when the activity looks sensors up.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        Models.User user = signIn(true);
        MainActivity main = startMain().get();
        // The geocoder is reached through MainActivity's `reverseGeocoder` field, so its shadow
        // can be given a canned address.
        Geocoder geocoder = (Geocoder) field(field(main, "reverseGeocoder"), "geocoder");
        Address place = new Address(new Locale("fa", "IR"));
        place.setCountryName("ایران");
        place.setLocality("تهران");
        place.setSubLocality("ونک");
        place.setFeatureName("خیابان ملاصدرا");
        // The shadow then returns this single address for every reverse lookup.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));
        // OFF here because @Before cleared the store and no upload has succeeded yet.
        assertEquals(OFF, text(main, R.id.tv_location_tracking));

        // Azimuth 87.6° becomes 88 on the server, so the bearing is rounded to the nearest whole
        // degree before it is sent.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{87.6f, 0, 0}).build());
        feedWhenDue(main, "locationUpdateDue", 35.7601, 51.4102);
        waitFor("location on the server", () -> at(user, 35.7601, 51.4102));
        assertEquals(88, server.user(user.id).driver.degree);
        waitFor("tracking indicator on", () -> ON.equals(text(main, R.id.tv_location_tracking)));
        assertEquals(ON, text(main, R.id.tv_server_state));
        // The label joins country, locality, sub-locality and feature name with ", ", in that
        // order.
        waitFor("address label", () -> "ایران, تهران, ونک, خیابان ملاصدرا".equals(text(main, R.id.tv_driver_location)));

        long sent = System.currentTimeMillis();
        feed(35.7611, 51.4112); // within the 30 s window: kept on the device, not sent
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        // After 1.5 s the server still holds the first fix, which shows the second one was
        // throttled.
        assertTrue(at(user, 35.7601, 51.4102));

        // Waits on the wall clock until 29 s after the first send; for example, 2 s after `sent`
        // it sleeps 27 s, and `feedWhenDue` then waits for the gate to reopen.
        Thread.sleep(Math.max(0, sent + 29000 - System.currentTimeMillis())); // the next 30 s tick
        feedWhenDue(main, "locationUpdateDue", 35.7621, 51.4122);
        waitFor("next location on the server", () -> at(user, 35.7621, 51.4122));
    }

    @Test
    public void aFailedUploadTurnsTheIndicatorsOffAndTheNextFixIsSentAgain() {
        Models.User user = signIn(true);
        // Both indicators start ON here, so the failure has to turn them off.
        LocationTrackingStore.getInstance().getMutableTrackingActive().setValue(true);
        ServerStateStore.getInstance().getMutableFlag().setValue(true);
        MainActivity main = startMain().get();
        assertEquals(ON, text(main, R.id.tv_location_tracking));

        // Shifting the id by 100000 makes the upload path name a user the server refuses.
        MyApp.getPreferences().putString("userID", String.valueOf(user.id + 100000)); // the server refuses this path
        feedWhenDue(main, "locationUpdateDue", 35.70, 51.40);
        waitFor("tracking indicator off", () -> OFF.equals(text(main, R.id.tv_location_tracking)));
        assertEquals(OFF, text(main, R.id.tv_server_state));

        // Restoring the real id makes the next upload succeed, which turns both indicators back
        // on.
        MyApp.getPreferences().putString("userID", String.valueOf(user.id));
        feedWhenDue(main, "locationUpdateDue", 35.71, 51.41);
        waitFor("location on the server", () -> at(user, 35.71, 51.41));
        waitFor("indicators on", () -> ON.equals(text(main, R.id.tv_location_tracking)) && ON.equals(text(main, R.id.tv_server_state)));
    }

    @Test
    public void inTheBackgroundTheServiceSendsTheLocation() {
        Models.User user = signIn(true);
        ActivityController<MainActivity> main = startMain();
        // Leaving the foreground makes Main start the service; the loop drains the started-service
        // queue and keeps the last intent with the start action.
        main.pause().stop();
        Intent start = null;
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; )
            if ("action.start.foreground".equals(next.getAction())) start = next;
        assertNotNull(start);

        // The service is built from the very intent Main sent and gets startId 1.
        ServiceController<LiveLocationService> service = Robolectric.buildService(LiveLocationService.class, start).create().startCommand(0, 1);
        assertEquals(951, shadowOf(service.get()).getLastForegroundNotificationId());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The service's own gate field is `canSendLocation`, not Main's `locationUpdateDue`.
        feedWhenDue(service.get(), "canSendLocation", 35.72, 51.42);
        waitFor("location on the server", () -> at(user, 35.72, 51.42));

        main.start().resume(); // back in the foreground: Main stops the service
        Intent stop = null;
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; )
            if ("action.stop".equals(next.getAction())) stop = next;
        assertNotNull(stop);
        // The stop intent goes to the same service instance with a new startId, after which it
        // must have stopped itself.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void theServiceSendsTheHeadingWithTheLocationAndReleasesTheSensorAtStop() throws Exception {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        Models.User user = signIn(true);
        grantLocation();
        // The service is started directly here, without MainActivity, to check its own heading
        // handling.
        Intent start = new Intent(app(), LiveLocationService.class).setAction("action.start.foreground");
        ServiceController<LiveLocationService> service = Robolectric.buildService(LiveLocationService.class, start).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{87.6f, 0, 0}).build());
        feedWhenDue(service.get(), "canSendLocation", 35.73, 51.43);
        waitFor("location on the server", () -> at(user, 35.73, 51.43));
        assertEquals(88, server.user(user.id).driver.degree);

        // The service's `locationProvider` is the sensor listener it registered; after stop it
        // must no longer be registered.
        SensorEventListener heading = (SensorEventListener) field(service.get(), "locationProvider");
        service.withIntent(new Intent(app(), LiveLocationService.class).setAction("action.stop")).startCommand(0, 2);
        assertFalse(shadowOf(sensors).hasListener(heading));
    }

    @Test
    public void closingMainCancelsItsUploadTimer() throws Exception {
        signIn(true);
        ActivityController<MainActivity> main = startMain();
        // The timer is read before destroy, because after that only a method call on it can show
        // whether it was cancelled.
        Timer timer = (Timer) field(main.get(), "locationTimer");
        main.pause().stop().destroy();
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so the throw
        // proves destroy cancelled it.
        assertThrows("the timer was cancelled", IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 60000));
    }
}
