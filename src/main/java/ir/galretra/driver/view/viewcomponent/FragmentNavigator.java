/*
 * Static helpers that swap fragments into fixed layout containers and manage the back stack. Every
 * replacement goes through replaceFragment, which records the fragment's class name as its
 * back-stack entry name, and popBackStackTo relies on that name to unwind to a fragment.
 * restoreTopFragment picks the container from the type of the fragment currently on top.
 */
package ir.galretra.driver.view.viewcomponent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import ir.galretra.driver.view.fragments.ProfileFragment;
import ir.galretra.driver.view.fragments.TripDetailsFragment;
import ir.galretra.driver.view.fragments.TripsFragment;
import ir.galretra.driver.view.fragments.TurnoverFragment;
import ir.galretra.driver.view.fragments.cars.CarsListFragment;

import taxi.hailo.driver.R;

public class FragmentNavigator {

    /**
     * Passes the fragment's class name, the same string replaceFragment hands to
     * fragmentTransaction.addToBackStack(String).
     */
    public static void popBackStackTo(Fragment fragment, FragmentManager fragmentManager) {
        // Pops every entry above the most recent one with this name, and because of the inclusive
        // flag that entry as well.
        fragmentManager.popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static void clearBackStack(FragmentManager fragmentManager) {
        // popBackStack only queues the pop, so the count does not drop inside the loop, and one
        // pop is queued for each entry present at the start.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    // Shows the fragment in the container that belongs to the current top fragment.
    public static void restoreTopFragment(Fragment fragment, FragmentManager fragmentManager) {
        Fragment topFragment = null;

        if (fragmentManager.getFragments().size() > 0) {
            // The last element of getFragments is treated as the top fragment.
            topFragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
        }

        if (topFragment == null) {
            return;
        }

        if (topFragment instanceof HomeFragment) {
            replaceWithHome(fragment, fragmentManager);
        } else if (topFragment instanceof MapFragment) {
            replaceWithMap(fragment, fragmentManager);
        } else if (topFragment instanceof CarsListFragment) {
            replaceWithCarList(fragment, fragmentManager);
        } else if (topFragment instanceof ProfileFragment) {
            replaceWithProfile(fragment, fragmentManager);
        } else if (topFragment instanceof TripsFragment) {
            replaceWithTrips(fragment, fragmentManager);
        } else if (topFragment instanceof TripDetailsFragment) {
            replaceWithTripDetails(fragment, fragmentManager);
        } else if (topFragment instanceof TurnoverFragment) {
            // A TurnoverFragment on top also maps to the trips container; any type not listed
            // falls through and nothing is shown.
            replaceWithTrips(fragment, fragmentManager);
        }
    }

    /**
     * Each wrapper differs only in the container id it passes.
     */
    public static void replaceWithMain(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.main_container);
    }

    public static void replaceWithHome(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.home_container);
    }

    public static void replaceWithMap(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.map_container);
    }

    public static void replaceWithCarList(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.car_list_container);
    }

    public static void replaceWithProfile(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.profile_container);
    }

    public static void replaceWithTrips(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.trips_container);
    }

    public static void replaceWithTripDetails(Fragment fragment, FragmentManager fragmentManager) {
        replaceFragment(fragment, fragmentManager, R.id.trip_details_container);
    }

    private static void replaceFragment(Fragment fragment, FragmentManager fragmentManager, int container) {
        // Every fragment gets this same tag, so the tag cannot tell screens apart; the back-stack
        // name below does.
        String tag = "ROAD";

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container, fragment, tag);

        String backStateName = fragment.getClass().getName();
        fragmentTransaction.addToBackStack(backStateName);

        // commit schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }
}
