/*
 * Covers the driver's road list and road search. The first test seeds two roads on the server,
 * removes one with its check icon, adds and removes roads from search results, and checks that the
 * roads screen follows the server after going back. The second checks the search field: one letter
 * sends nothing, two letters start a search, and a text typed within 500 ms of the last search is
 * held until the wait ends. screen() is whatever fragment sits in home_container, so each lookup
 * follows navigation.
 */
package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.galretra.driver.view.fragments.roads.RoadsFragment;
import ir.galretra.driver.view.fragments.search.SearchFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class RoadJobsTest extends DrawerJobTest {

    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private RecyclerView list(int id) {
        return screen().getView().findViewById(id);
    }

    private List<Integer> roadsOnServer(Models.User user) {
        synchronized (server) { // the server changes the list under its own lock
            // Taking the copy inside the lock keeps the later comparison from racing the server
            // thread; equals also compares order, so [1, 2] means road 2 came after road 1.
            return new ArrayList<>(server.user(user.id).driver.roadIds);
        }
    }

    /** The driver's roads screen from the drawer, then its search field, with the device up for a while. */
    private EditText openSearch() {
        openFromDrawer("مسیرها مسافربری");
        waitFor("roads screen", () -> screen() instanceof RoadsFragment);
        screen().getView().findViewById(R.id.road_fragment_layout_search).performClick();
        waitFor("search screen", () -> screen() instanceof SearchFragment);
        // Advancing the main looper's clock by one second runs work that came due after the screen
        // opened, before any text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen().getView().findViewById(R.id.ed_city_title);
    }

    private boolean searching() {
        // A visible progress bar stands for a search in flight.
        return screen().getView().findViewById(R.id.search_road_progressbar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void removeAListedRoadThenSearchAddAndRemove() {
        Models.User user = signIn(true);
        server.addDriverRoad(user.id, 1);
        server.addDriverRoad(user.id, 3);
        openFromDrawer("مسیرها مسافربری");
        waitFor("the driver's roads", () -> screen() instanceof RoadsFragment
                && texts(list(R.id.road_fragment_recycler)).containsAll(List.of("تهران - کرج", "تهران - قم")));

        // The check icon on a listed road removes it, leaving only road 1 on the server.
        row(list(R.id.road_fragment_recycler), "تهران - قم").findViewById(R.id.check_icon).performClick();
        waitFor("road removed on the server", () -> roadsOnServer(user).equals(List.of(1)));
        waitFor("list reloaded", () -> !texts(list(R.id.road_fragment_recycler)).contains("تهران - قم"));

        screen().getView().findViewById(R.id.road_fragment_layout_search).performClick();
        waitFor("search screen", () -> screen() instanceof SearchFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) screen().getView().findViewById(R.id.ed_city_title)).setText("کرج");
        waitFor("results", () -> texts(list(R.id.recyclerView)).containsAll(List.of("تهران - کرج", "کرج - تهران")));
        // A search row's checkbox follows the driver's roads: the road still held is checked and
        // the other is not.
        assertTrue(((CheckBox) row(list(R.id.recyclerView), "تهران - کرج").findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) row(list(R.id.recyclerView), "کرج - تهران").findViewById(R.id.checkBox)).isChecked());

        // Tapping the unchecked row adds road 2, giving [1, 2].
        row(list(R.id.recyclerView), "کرج - تهران").performClick();
        waitFor("road added on the server", () -> roadsOnServer(user).equals(List.of(1, 2)));
        // Lets the list settle after the add before the next tap.
        idle();
        row(list(R.id.recyclerView), "تهران - کرج").performClick();
        // Tapping the checked row removes road 1, leaving [2].
        waitFor("road removed on the server", () -> roadsOnServer(user).equals(List.of(2)));

        screen().getView().findViewById(R.id.search_back_button).performClick();
        // Back on the roads screen, the list must be exactly the one road left on the server.
        waitFor("roads screen follows the server", () -> screen() instanceof RoadsFragment
                && texts(list(R.id.road_fragment_recycler)).equals(List.of("کرج - تهران")));
    }

    @Test
    public void searchNeedsTwoLettersAndWaitsBetweenRequests() {
        signIn(true);
        EditText search = openSearch();

        search.setText("ک");
        // One letter starts no request.
        assertFalse("one letter is not searched", searching());
        search.setText("کر");
        assertTrue(searching());
        waitFor("results", () -> texts(list(R.id.recyclerView)).contains("تهران - کرج"));

        // Advancing 200 ms puts the next text inside the 500 ms wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        search.setText("قم");
        // The held text sends nothing yet and the earlier results stay on screen.
        assertFalse("sent within 500 ms of the last search", searching());
        assertEquals(List.of("تهران - کرج", "کرج - تهران"), texts(list(R.id.recyclerView)));

        // 200 + 300 ms completes the wait, so the held text is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the held text's results once the wait is over", () -> texts(list(R.id.recyclerView)).equals(List.of("تهران - قم", "قم - تهران")));
    }
}
