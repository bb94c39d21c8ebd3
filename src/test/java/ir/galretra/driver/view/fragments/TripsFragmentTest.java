/*
 * Builds a driver's trip history through the app's HTTP calls and checks the history screen under
 * a fixed server clock: 35 trips cancelled by the driver, one cancelled by the passenger and one
 * carried out, 37 in all. The first page shows 35 rows, newest first; scrolling to its last row
 * loads the two others, and tapping the first row opens its details.
 */
package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.view.MainActivity;
import taxi.hailo.driver.R;

public class TripsFragmentTest extends HistoryJobTest {

    @Test
    public void historyPagesThroughTheServersTripsAndOpensOne() throws Exception {
        // 1399 is a leap year: 2021-03-20 is its 30th of Esfand.
        server.setClock(Clock.fixed(Instant.parse("2021-03-20T10:05:00Z"), ZoneOffset.UTC));
        grantLocation();
        driverWithCar();
        String token = MyApp.getPreferences().getString("token");
        int passenger = server.registerPassenger(newMobile(), "مریم", "احمدی").id;
        // Each round accepts a trip on road 1, then the driver cancels it with a DELETE call.
        for (int i = 0; i < 35; i++) call("DELETE", "driver/trip/" + acceptedTrip(token, passenger, 1) + "/cancel", token);
        int canceledByPassenger = acceptedTrip(token, passenger, 3);
        server.cancelTripByPassenger(canceledByPassenger);
        int done = doneTrip(token, passenger, 1);

        MainActivity activity = home();
        activity.findViewById(R.id.lyt_travels).performClick();
        // Waits until the list holds exactly 35 items, the first page.
        RecyclerView list = list(activity, 35);
        // newest first: the done trip, the passenger's cancel, then the driver's cancels
        assertEquals(List.of("تهران - کرج کد سفر " + server.trip(done).code, "1399/12/30   10:05′", "وضعیت: سفر تمام شده است."),
                texts(list.getChildAt(0)));
        assertEquals(List.of("تهران - قم کد سفر " + server.trip(canceledByPassenger).code, "1399/12/30   10:05′",
                "وضعیت: سفر لغو شده است توسط مسافر."), texts(list.getChildAt(1)));
        assertEquals("وضعیت: سفر لغو شده است توسط راننده.", texts(list.getChildAt(2)).get(2));

        // Scrolling to index 34, the last loaded row, grows the list to 37 with the two oldest
        // trips.
        list.scrollToPosition(34);
        list(activity, 37);

        list.scrollToPosition(0);
        waitFor("first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("details", () -> activity.findViewById(R.id.tv_trip_id_title) != null);
        List<String> details = texts(activity.findViewById(R.id.trip_details_container).getRootView());
        // Details must show the trip code, road, time, the price 900,000 and the passenger's first
        // name.
        assertTrue(details.toString(), details.containsAll(List.of("کد سفر: " + server.trip(done).code, "تهران - کرج",
                "1399/12/30   10:05′", "900,000 تومان", "مریم")));
    }
}
