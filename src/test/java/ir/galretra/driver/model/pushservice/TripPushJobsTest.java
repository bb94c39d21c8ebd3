/*
 * Drives trip pushes through the Firebase service the way a signed-in, available driver would
 * receive them, then checks what the screens, notifications, preferences and event holders show
 * afterwards. Each test builds server state first: passenger requests, acceptances and paid
 * invoices. It then feeds the resulting push data to a freshly created FireBaseMessagingService
 * and idles the main looper so posted work runs before the assertions. MainActivity is opened
 * through openHome only where a screen is needed, and the shared controller is torn down after
 * each test. The last test checks the subject dispatch and the token gate with no activity open.
 */
package ir.galretra.driver.model.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.pushservice.event.ArriveToPassengerEvents;
import ir.galretra.driver.model.pushservice.event.GoToPassengerEvents;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.event.TripCanceledEvents;
import ir.galretra.driver.model.pushservice.event.TripEndEvents;
import ir.galretra.driver.model.pushservice.event.TripRequestCanceledEvents;
import ir.galretra.driver.model.pushservice.event.TripRequestEvents;
import ir.galretra.driver.model.pushservice.event.TripStartEvents;
import ir.galretra.driver.view.MainActivity;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.common.UserProfileStore;
import ir.galretra.driver.view.fragments.EndTripFragment;
import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import ir.galretra.driver.view.fragments.TripAlertFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

/**
 * Trip pushes as Firebase hands them to a signed-in driver (J33, J35, J36, J41, J55, J56), and the rules they rest on:
 * the subjects' dispatch in TripPushHandler and the alert's 20 seconds.
 */
public class TripPushJobsTest extends JobTest {
    /**
     * Set by the setup step and reused as the target of passenger requests and the owner of
     * credits.
     */
    private Models.User driver;
    /**
     * Stays null unless openHome ran, which is why closeMain checks it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** A validated driver with a car and road 1, available, signed in. */
    @Before
    public void availableDriver() throws Exception {
        grantLocation();
        // Signing in comes first because the car, the road and the availability flag are all keyed
        // by the driver's id.
        driver = signIn(true);
        // The plate text ends in the driver's id, so it differs for each signed-in driver.
        server.addCar(driver.id, 1, 1, 1, 1, "پ" + driver.id);
        server.addDriverRoad(driver.id, 1);
        server.user(driver.id).driver.available = true;
        // Marks the app as running, so the pushes below reach an open app rather than one the
        // service has to start.
        MyApp.setActive(true);
    }

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private void openHome() {
        // setup() carries the activity through create, start and resume; the wait then lasts until
        // Home has a view.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor("home", () -> shown(HomeFragment.class) != null);
    }

    /**
     * Returns the first fragment of the given type that has a view, or null. Fragments without a
     * view are treated as not shown.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private void deliver(String data) {
        // A new service instance is built for every push, and onMessageReceived is called directly
        // with the JSON under the "data" key.
        Robolectric.buildService(FireBaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("driver").addData("data", data).build());
        // Runs whatever the service posted to the main thread, so that callers can assert straight
        // after delivering.
        ShadowLooper.idleMainLooper();
    }

    private void deliver(Models.Push push) {
        deliver(push.data());
    }

    /** A push the back office sends with a subject of its own and the trip as payload. */
    private static String stage(String subject, Models.Push tripPush) {
        // The subject is pasted in unescaped, so it must not contain quotes. The payload is the
        // trip JSON of an earlier push reused as it is.
        return "{\"subject\":\"" + subject + "\",\"payload\":" + tripPush.payloadJson() + "}";
    }

    private Models.TripRequest passengerRequests() {
        // Each call registers a new passenger with a new mobile, so requests from one test never
        // share a passenger.
        Models.User passenger = server.registerPassenger(newMobile(), "مریم", "احمدی");
        return server.requestTrip(passenger.id, 1, 1, "میدان آزادی", "میدان کرج", null, null, null);
    }

    /** What the driver's own app does elsewhere (accepting, buying credit), as one HTTP call with the stored token. */
    private void driverCalls(String method, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        // Reuses the token the app stored at sign-in, so the server treats the call as coming from
        // this driver.
        c.setRequestProperty("Authorization", "Bearer " + MyApp.getPreferences().getString("token"));
        c.setRequestProperty("Accept", "application/json");
        // A body is written only when form is non-null; a null form sends a request with no body.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request; anything other than 200 fails the test, with the path
        // as the message.
        assertEquals(path, 200, c.getResponseCode());
        c.disconnect();
    }

    private List<String> notifications() {
        List<String> out = new ArrayList<>();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications())
            out.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        return out;
    }

    private String operationButton() {
        // Only valid while a MapFragment is shown; otherwise shown returns null and this throws.
        return ((TextView) shown(MapFragment.class).getView().findViewById(R.id.btn_operation)).getText().toString();
    }

    @Test
    public void tripRequestPushShowsAlertAndAcceptOpensMapWithPassenger() {
        openHome();
        Models.TripRequest request = passengerRequests();
        // The request's push must target this driver, which the setup arranges through the car,
        // road 1 and the availability flag.
        assertTrue(request.push.userIds.contains(driver.id));
        deliver(request.push);
        waitFor("trip alert", () -> shown(TripAlertFragment.class) != null);
        List<String> alert = texts(shown(TripAlertFragment.class).getView());
        assertTrue(alert.toString(), alert.contains("هزینه سفر: 900,000 تومان"));
        assertTrue(alert.toString(), alert.contains("دریافتی  اعتباری: 765,000 تومان"));
        // The origin must come before the destination in the text order of the alert's views.
        assertTrue(alert.toString(), alert.indexOf("تهران, میدان آزادی") < alert.indexOf("کرج, میدان کرج"));
        // The parent of the departure circle is the origin's row, and it should hold only the
        // origin text.
        android.view.View origin = (android.view.View) shown(TripAlertFragment.class).getView().findViewById(R.id.circleDeparture).getParent();
        assertEquals("the green marker's row", List.of("تهران, میدان آزادی"), texts(origin));
        // One line must be a date starting with 14, three spaces, the characters at 11 to 15 of
        // departureAt, and a prime mark.
        assertTrue(alert.toString(), alert.stream().anyMatch(t -> t.matches("14\\d\\d/\\d\\d/\\d\\d   " + request.departureAt.substring(11, 16) + "′")));
        assertTrue(notifications().contains("در خواست سفر"));

        shown(TripAlertFragment.class).getView().findViewById(R.id.btn_accept_trip).performClick();
        // Accepting is checked on the server first: a trip is created for the request and assigned
        // to this driver. Only then is the screen checked.
        waitFor("trip on the server", () -> server.tripRequest(request.id).tripId != null);
        assertEquals(driver.id, server.trip(server.tripRequest(request.id).tripId).driverUserId);
        waitFor("map with the passenger", () -> shown(TripAlertFragment.class) == null && shown(MapFragment.class) != null
                && texts(shown(MapFragment.class).getView()).contains("مریم"));
        assertTrue(texts(shown(MapFragment.class).getView()).contains("تهران, میدان آزادی"));
        assertEquals("حرکت به سمت مسافر", operationButton());
    }

    @Test
    public void tripRequestNotificationSounds() {
        // No screen is opened, so only the notification and the importance of its channel are
        // checked.
        deliver(passengerRequests().push);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(notifications().contains("در خواست سفر"));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("Sesame").getImportance());
    }

    @Test
    public void theSoundLeavesTheVolumeAtItsLimitWhenTheSavedOneIsOutOfRange() throws InterruptedException {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // The stream maximum is the value the restore is expected to clamp to, because the saved
        // volume lies above it.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        MyApp.getPreferences().putInt("systemVolume", max + 5); // saved where the stream went higher
        HandlerThread sound = new HandlerThread("sound"); // the sound's own looper: a spin there can't stop the test
        sound.start();
        Handler handler = new Handler(sound.getLooper());
        CountDownLatch played = new CountDownLatch(1), restored = new CountDownLatch(1);
        // playNotificationSound runs on the sound thread, and the latch shows that it returned.
        handler.post(() -> {
            DeviceUtils.playNotificationSound(app());
            played.countDown();
        });
        assertTrue(played.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the saved volume is restored 1.2 s after the sound
        // A Handler runs its posts in order, so once this post counts down, every earlier post on
        // the sound looper, the restore included, has finished.
        handler.post(restored::countDown);
        assertTrue("the restore ended", restored.await(5, TimeUnit.SECONDS));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Stops the extra looper so its thread does not outlive the test.
        sound.quit();
    }

    @Test
    public void rejectOrTwentySecondsCloseTheAlert() {
        openHome();
        Models.TripRequest rejected = passengerRequests();
        deliver(rejected.push);
        waitFor("trip alert", () -> shown(TripAlertFragment.class) != null);
        // The first request is rejected by button, and the alert must give way to Home.
        shown(TripAlertFragment.class).getView().findViewById(R.id.btn_cancel_trip).performClick();
        waitFor("alert closed", () -> shown(TripAlertFragment.class) == null && shown(HomeFragment.class) != null);

        Models.TripRequest ignored = passengerRequests();
        deliver(ignored.push);
        waitFor("trip alert", () -> shown(TripAlertFragment.class) != null);
        long start = System.currentTimeMillis();
        // The countdown starts at 00:20 for the second request, which is left alone.
        assertTrue(texts(shown(TripAlertFragment.class).getView()).contains("00:20"));
        // Polls in real time for at most 30 s, running main-thread work every 50 ms, until the
        // alert closes by itself.
        while (shown(TripAlertFragment.class) != null && System.currentTimeMillis() - start < 30000) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        long shownFor = System.currentTimeMillis() - start;
        assertNull("alert still shown after 30 s", shown(TripAlertFragment.class));
        // The lower bound of 19000 ms leaves a second of slack below the 20-second countdown.
        assertTrue("closed after " + shownFor + " ms", shownFor >= 19000);
        assertNotNull(shown(HomeFragment.class));
        // Neither rejecting nor letting the alert expire changes the request's status on the
        // server.
        assertEquals("pending", server.tripRequest(rejected.id).status);
        assertEquals("pending", server.tripRequest(ignored.id).status);
    }

    @Test
    public void canceledPushesBringHomeWithToast() throws IOException {
        openHome();
        Models.TripRequest withdrawn = passengerRequests();
        deliver(withdrawn.push);
        waitFor("trip alert", () -> shown(TripAlertFragment.class) != null);
        // cancelTripRequest returns the push the server sends for the withdrawn request, and it is
        // delivered while the alert is open.
        deliver(server.cancelTripRequest(withdrawn.id));
        waitFor("home", () -> shown(TripAlertFragment.class) == null && shown(HomeFragment.class) != null);
        assertEquals("مسافر از سفر خود انصراف داد", latestToast());

        Models.TripRequest request = passengerRequests();
        // The trip is accepted over HTTP rather than through the alert, so no alert is involved in
        // this half.
        driverCalls("POST", "driver/trip/" + request.id + "/accept", null);
        int tripId = server.tripRequest(request.id).tripId;
        deliver(server.payInvoice(request.invoice.id));
        waitFor("map", () -> shown(MapFragment.class) != null);
        // Clears the earlier toast so the next check can only pass on a new one.
        ShadowToast.reset();
        deliver(server.cancelTripByPassenger(tripId));
        waitFor("home", () -> shown(MapFragment.class) == null && shown(HomeFragment.class) != null);
        assertEquals("مسافر از سفر خود انصراف داد", latestToast());
        // A cancelled trip must clear the map flag and leave the cancel notification.
        assertFalse(MyApp.getPreferences().getBoolean("showOnMap"));
        assertTrue(notifications().contains("سفر کنسل شد"));
    }

    @Test
    public void paidInvoiceOpensMapAndStagePushesMoveIt() throws IOException {
        Models.TripRequest request = passengerRequests();
        // The driver accepts before any screen exists, so the paid-invoice push alone has to open
        // the map.
        driverCalls("POST", "driver/trip/" + request.id + "/accept", null);
        openHome();
        Models.Push paid = server.payInvoice(request.invoice.id);
        // Paying the invoice moves the trip to "ready" before the push is delivered.
        assertEquals("ready", server.trip(server.tripRequest(request.id).tripId).status);
        deliver(paid);
        waitFor("map with the passenger", () -> shown(MapFragment.class) != null && texts(shown(MapFragment.class).getView()).contains("مریم"));
        assertTrue(MyApp.getPreferences().getBoolean("showOnMap"));
        assertEquals("حرکت به سمت مسافر", operationButton());

        deliver(stage("ARRIVE_TO_PASSENGER", paid));
        assertEquals("رسیدم", operationButton());
        deliver(stage("TRIP_START", paid));
        assertEquals("مسافر سوار شد", operationButton());
        // Going back to GO_TO_PASSENGER after TRIP_START brings back the first button text, so the
        // button follows each stage push as it arrives rather than only moving forward.
        deliver(stage("GO_TO_PASSENGER", paid));
        assertEquals("حرکت به سمت مسافر", operationButton());
        deliver(stage("TRIP_END", paid));
        waitFor("end screen", () -> shown(EndTripFragment.class) != null);
        assertFalse(MyApp.getPreferences().getBoolean("showOnMap"));
    }

    @Test
    public void creditPaidAndPromotionRefreshProfile() throws IOException {
        // Each credit purchase creates a credit entry with its own invoice, read back by index in
        // creation order.
        driverCalls("POST", "credit", "amount=50000");
        Models.Push credit = server.payInvoice(server.credits(driver.id).get(0).invoice.id);
        // The paid-invoice push alone is expected to refresh the profile's wallet to 50000.
        deliver(credit);
        waitFor("wallet 50000", () -> UserProfileStore.getInstance().getProfileLiveData().getValue().getData().getWallet() == 50000);

        driverCalls("POST", "credit", "amount=20000");
        // The second payment's push is never delivered. The wallet can only reach 70000 (50000 +
        // 20000) if the PROMOTION push reloads the profile from the server.
        server.payInvoice(server.credits(driver.id).get(1).invoice.id);
        deliver("{\"subject\":\"PROMOTION\",\"payload\":{}}");
        waitFor("wallet 70000", () -> UserProfileStore.getInstance().getProfileLiveData().getValue().getData().getWallet() == 70000);
    }

    /** TripPushHandler's dispatch and FireBaseMessagingService's gate, with no screen open. */
    @Test
    public void pushSubjectsDispatch() throws IOException {
        Models.TripRequest request = passengerRequests();

        // No stored token: the push is dropped whole.
        String token = MyApp.getPreferences().getString("token");
        // With no stored token and an inactive app, the push must leave no event, start no
        // activity and leave the app inactive.
        MyApp.getPreferences().putString("token", null);
        MyApp.setActive(false);
        deliver(request.push);
        assertNull(TripRequestEvents.getInstance().getMutableEvent().getValue());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(MyApp.isActive());

        // An inactive app is started, then the request is dispatched and notified.
        MyApp.getPreferences().putString("token", token);
        deliver(request.push);
        List<Intent> started = new ArrayList<>();
        // Drains every activity start that Robolectric recorded, so that all of them can be
        // checked.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) started.add(i);
        assertTrue(started.stream().allMatch(i -> i.getComponent().getClassName().equals(MainActivity.class.getName())));
        // At least one start must carry both NEW_TASK and CLEAR_TOP, since the service starts the
        // activity from outside any task.
        assertTrue(started.stream().anyMatch(i -> (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0));
        assertTrue(MyApp.isActive());
        assertEquals(request.id, TripRequestEvents.getInstance().getMutableEvent().getValue().getId());
        assertEquals(List.of("در خواست سفر"), notifications());

        // Each subject reaches its own holder; the map flag follows the trip.
        deliver(server.cancelTripRequest(request.id));
        assertEquals(Boolean.TRUE, TripRequestCanceledEvents.getInstance().getMutableEvent().getValue());
        Models.TripRequest accepted = passengerRequests();
        // Clearing the flag first shows that the paid-invoice push is what sets it.
        MyApp.getPreferences().putBoolean("showOnMap", false);
        driverCalls("POST", "driver/trip/" + accepted.id + "/accept", null);
        Models.Push paid = server.payInvoice(accepted.invoice.id);
        deliver(paid);
        assertTrue(MyApp.getPreferences().getBoolean("showOnMap"));
        // The event's invoice id is expected to equal the server's trip id for the accepted
        // request.
        assertEquals(server.tripRequest(accepted.id).tripId.intValue(), InvoicePayedEvents.getInstance().getMutableEvent().getValue().getInvoice().getId());
        deliver(stage("GO_TO_PASSENGER", paid));
        assertNotNull(GoToPassengerEvents.getInstance().getMutableEvent().getValue());
        deliver(stage("ARRIVE_TO_PASSENGER", paid));
        assertNotNull(ArriveToPassengerEvents.getInstance().getMutableEvent().getValue());
        deliver(stage("TRIP_START", paid));
        assertNotNull(TripStartEvents.getInstance().getMutableEvent().getValue());
        deliver(stage("TRIP_END", paid));
        assertNotNull(TripEndEvents.getInstance().getMutableEvent().getValue());
        assertFalse(MyApp.getPreferences().getBoolean("showOnMap"));
        // None of the stage pushes or the paid push adds a notification; only the request's one
        // stands.
        assertEquals(List.of("در خواست سفر"), notifications());
        // Set again so TRIP_CANCELED can be seen to clear it.
        MyApp.getPreferences().putBoolean("showOnMap", true);
        deliver(stage("TRIP_CANCELED", paid));
        assertEquals(Boolean.TRUE, TripCanceledEvents.getInstance().getMutableEvent().getValue());
        assertFalse(MyApp.getPreferences().getBoolean("showOnMap"));
        // After the cancel push the list holds only the cancel text, so the request notification
        // no longer stands.
        assertEquals(List.of("سفر کنسل شد"), notifications());

        // Unknown subjects and a push without a payload change nothing and notify nothing.
        deliver(stage("SOMETHING_NEW", paid));
        // A known subject without a payload must not reach the request holder, which still holds
        // the first request.
        deliver("{\"subject\":\"TRIP_REQUEST\"}");
        assertEquals(request.id, TripRequestEvents.getInstance().getMutableEvent().getValue().getId());
        assertEquals(List.of("سفر کنسل شد"), notifications());
    }
}
