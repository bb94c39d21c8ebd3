/*
 * Tests the trip-request list reached from MainActivity's drawer and the adapter that fills its
 * rows. The first test gives the driver a car and road 3 and creates two requests, one on road 3
 * and one on road 9. It then checks that the list shows the cities and price of the first, that
 * accepting it ties the new trip to this driver, and that the map naming the passenger replaces
 * the list. The second test binds one view holder to a full request and then to an empty one. The
 * controller field keeps the activity so the @After step can end it.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.BaseTripRequest;
import ir.galretra.driver.view.adapter.TripRequestAdapter;
import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import ir.galretra.driver.view.fragments.trip.TripRequestFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

/** J34: the open trip requests from the drawer; accepting one makes the trip on the server and opens the map. */
public class TripRequestFragmentTest extends JobTest {
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // Pausing, stopping and destroying the activity ends its work before the next test; the
        // field is null when a test never built one.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Returns a fragment of the type only once its view exists, so a wait on it means the fragment
     * is on screen; null otherwise.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only during layout; an exact 480 by 4000 pass lays out rows
        // so the holder for the position can be found, and it is null for a row beyond that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drawerListsOpenRequestsAndAcceptOpensMap() throws Exception {
        grantLocation();
        Models.User driver = signIn(true);
        server.addCar(driver.id, 1, 1, 1, 1, "پ" + driver.id);
        // Road 3 matches the first request below and not the second, on road 9.
        server.addDriverRoad(driver.id, 3);
        Models.User passenger = server.registerPassenger(newMobile(), "مریم", "احمدی");
        Models.TripRequest onMyRoad = server.requestTrip(passenger.id, 3, 1, "", "", null, null, "2030-01-02 08:30:00");
        server.requestTrip(passenger.id, 9, 1, "", "", null, null, "2030-01-02 08:00:00");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("home", () -> shown(HomeFragment.class) != null);

        // Drawer row 4 is the entry that opens the trip requests.
        row(controller.get().findViewById(R.id.lv_drawer), 4).performClick();
        waitFor("trip requests", () -> shown(TripRequestFragment.class) != null
                && ((RecyclerView) shown(TripRequestFragment.class).getView().findViewById(R.id.trip_list_requests_recycler)).getAdapter().getItemCount() > 0);
        RecyclerView list = shown(TripRequestFragment.class).getView().findViewById(R.id.trip_list_requests_recycler);
        List<String> rows = texts(row(list, 0));
        // The price is shown with thousands separators and the currency word, as the expected text
        // 1,500,000 shows.
        assertTrue(rows.toString(), rows.contains("تهران") && rows.contains("قم") && rows.contains("1,500,000 تومان"));
        List<String> all = texts(list);
        // Checks every row's text, not just the first, for a value that must not be listed.
        assertFalse(all.toString(), all.contains("اصفهان"));

        row(list, 0).findViewById(R.id.trip_request_accept).performClick();
        // Accepting asks for confirmation first; only the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server marks an accepted request by filling its tripId.
        waitFor("trip on the server", () -> server.tripRequest(onMyRoad.id).tripId != null);
        assertEquals(driver.id, server.trip(server.tripRequest(onMyRoad.id).tripId).driverUserId);
        waitFor("map with the passenger", () -> shown(TripRequestFragment.class) == null && shown(MapFragment.class) != null
                && texts(shown(MapFragment.class).getView()).contains("مریم"));
    }

    @Test
    public void aRecycledRowShowsNothingOfTheLastRequestWhereTheNewOneHasNoRoadPriceOrTime() {
        // The adapter is built with no listener and tested on its own, outside any fragment.
        TripRequestAdapter adapter = new TripRequestAdapter(app(), null);
        adapter.setTrips(List.of(MyApp.getGson().fromJson("{\"road\":{\"departure_city\":{\"title\":\"تهران\"},\"arrival_city\":{\"title\":\"قم\"}},"
                + "\"invoice\":{\"final_price\":1500000},\"departure_at\":\"2030-01-02 08:30:00\"}", BaseTripRequest.class),
                MyApp.getGson().fromJson("{}", BaseTripRequest.class)));
        TripRequestAdapter.TripViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(texts(holder.itemView).containsAll(List.of("تهران", "قم", "1,500,000 تومان")));
        // Rebinding the same holder mimics recycling; only the fixed labels and the accept
        // button's text may remain.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(List.of("مبدا", "مقصد", "مبلغ", "پذیرش سفر"), texts(holder.itemView));
    }
}
