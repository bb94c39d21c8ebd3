package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Clock;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.view.MainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.Models;
import taxi.hailo.driver.R;

/** Screens reached from Home's panels and the drawer, with the driver's trips made on the server as other parties make them. */
abstract class HistoryJobTest extends JobTest {
    private static final OkHttpClient http = new OkHttpClient();

    /**
     * ButterKnife's click listeners let one click through until the main looper runs the task that enables them
     * again; a test that ended right after a click leaves that task unrun (the looper is reset), as no device does.
     */
    @After
    public void systemClock() {
        server.setClock(Clock.systemDefaultZone());
    }

    /** What the driver's app does over HTTP, with the driver's token and form fields (name, value, ...). */
    static void call(String method, String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token)
                .method(method, body.build()).build();
        try (Response r = http.newCall(request).execute()) {
            assertTrue(method + " " + path + " -> " + r.code(), r.isSuccessful());
        }
    }

    /** A passenger requests a trip on a road and the driver accepts it: the trip's id. */
    static int acceptedTrip(String token, int passengerId, int roadId) throws IOException {
        int request = server.requestTrip(passengerId, roadId).id;
        call("POST", "driver/trip/" + request + "/accept", token);
        return server.tripRequest(request).tripId;
    }

    /** A trip carried out to its end, paid in cash: the trip's id. */
    static int doneTrip(String token, int passengerId, int roadId) throws IOException {
        int trip = acceptedTrip(token, passengerId, roadId);
        for (String step : new String[]{"go-to-passenger", "arrive-to-passenger", "start", "end"})
            call("POST", "driver/trip/" + trip + "/" + step, token);
        return trip;
    }

    Models.User driverWithCar() {
        Models.User driver = signIn(true);
        server.addCar(driver.id, 1, null, 1, 1, "ir-" + driver.mobile);
        return driver;
    }

    /** MainActivity as a validated driver sees it, Home shown. */
    static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home", () -> activity.findViewById(R.id.lyt_travels) != null);
        return activity;
    }

    /** Opens the drawer from Home's menu button and taps the row with that title. */
    static void drawerRow(MainActivity activity, String title) {
        activity.findViewById(R.id.iv_menu_btn).performClick();
        RecyclerView drawer = activity.findViewById(R.id.lv_drawer);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            int position = i;
            drawer.scrollToPosition(i);
            waitFor("drawer row " + i, () -> drawer.findViewHolderForAdapterPosition(position) != null);
            View row = drawer.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(title)) {
                row.performClick();
                return;
            }
        }
        fail("no drawer row " + title);
    }

    /** The list of the screen on top, once it shows that many rows. */
    static RecyclerView list(MainActivity activity, int items) {
        waitFor(items + " rows", () -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter().getItemCount() == items && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.recyclerView);
    }
}
