package ir.galretra.driver.view.viewcomponent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;
import androidx.fragment.app.n;

import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import ir.galretra.driver.view.fragments.ProfileFragment;
import ir.galretra.driver.view.fragments.TripDetailsFragment;
import ir.galretra.driver.view.fragments.TripsFragment;
import ir.galretra.driver.view.fragments.TurnoverFragment;
import ir.galretra.driver.view.fragments.cars.CarsListFragment;

import taxi.hailo.driver.R;

/**
 * Static helpers that put a fragment into one of the layout containers and name each transaction
 * after the fragment's class.
 */
public class FragmentNavigator {

    /**
     * Passes the fragment's class name, the same string replaceFragment hands to
     * fragmentTransaction.a(String).
     */
    public static void addToBackStack(Fragment fragment, i fragmentManager) {
        fragmentManager.a(fragment.getClass().getName(), 1);
    }

    public static void clearBackStack(i fragmentManager) {
        for (int i = 0; i < fragmentManager.b(); i++) {
            fragmentManager.e();
        }
    }

    // Shows the fragment in the container that belongs to the current top fragment.
    public static void restoreTopFragment(Fragment currentFragment, i fragmentManager) {
        Fragment topFragment = null;

        // An empty list leaves topFragment null, and the method returns without changing anything.
        if (fragmentManager.d().size() > 0) {
            topFragment = fragmentManager.d().get(fragmentManager.d().size() - 1);
        }

        if (topFragment == null) {
            return;
        }

        // A top fragment of any type not listed here matches no branch, so nothing is replaced.
        if (topFragment instanceof HomeFragment) {
            replaceWithHome(currentFragment, fragmentManager);
        } else if (topFragment instanceof MapFragment) {
            replaceWithMap(currentFragment, fragmentManager);
        } else if (topFragment instanceof CarsListFragment) {
            replaceWithCarList(currentFragment, fragmentManager);
        } else if (topFragment instanceof ProfileFragment) {
            replaceWithProfile(currentFragment, fragmentManager);
        } else if (topFragment instanceof TripsFragment) {
            replaceWithTrips(currentFragment, fragmentManager);
        } else if (topFragment instanceof TripDetailsFragment) {
            replaceWithTripDetails(currentFragment, fragmentManager);
        } else if (topFragment instanceof TurnoverFragment) {
            // TurnoverFragment shares the trips container rather than having its own.
            replaceWithTrips(currentFragment, fragmentManager);
        }
    }

    public static void replaceWithMain(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.main_container);
    }

    public static void replaceWithHome(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.home_container);
    }

    public static void replaceWithMap(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.map_container);
    }

    public static void replaceWithCarList(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.car_list_container);
    }

    public static void replaceWithProfile(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.profile_container);
    }

    public static void replaceWithTrips(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.trips_container);
    }

    public static void replaceWithTripDetails(Fragment fragment, i fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.trip_details_container);
    }

    private static void replaceFragment(Fragment fragment, i fragmentManager, int container) {
        // Every fragment gets this same tag, so the tag alone cannot tell two fragments apart.
        String tag = "ROAD";

        n fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(container, fragment, tag);

        // Two fragments of the same class produce equal names here, since only the class name is
        // used.
        String backStateName = fragment.getClass().getName();
        fragmentTransaction.a(backStateName);

        fragmentTransaction.a();
    }
}
