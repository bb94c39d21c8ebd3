package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;

import java.io.IOException;
import java.time.Clock;

import ir.galretra.driver.view.MainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.Models;
import taxi.hailo.driver.R;

/** Screens reached from Home's panels and the drawer, with the driver's trips made on the server as other parties make them. */
abstract class HistoryJobTest extends DrawerJobTest {
    private static final OkHttpClient http = new OkHttpClient();

    /** Tests that fix the server's clock leave the system clock behind them. */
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

    /** The list of the screen on top, once it shows that many rows. */
    static RecyclerView list(MainActivity activity, int items) {
        waitFor(items + " rows", () -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter().getItemCount() == items && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.recyclerView);
    }
}
