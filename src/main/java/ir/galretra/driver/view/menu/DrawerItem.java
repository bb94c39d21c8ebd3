/*
 * Builds the fixed list of entries for the navigation drawer. The first entry is an empty-type
 * placeholder. Every other entry has the default type, a title, an icon and a fragment, and the
 * fragments are created when the list is built. Titles come either from literal text or from
 * string resources resolved with the given Context. The type tells a consumer which of the two row
 * kinds to draw.
 */
package ir.galretra.driver.view.menu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ir.galretra.driver.view.fragments.GiftFragment;
import ir.galretra.driver.view.fragments.IncreaseWalletFragment;
import ir.galretra.driver.view.fragments.ProfileFragment;
import ir.galretra.driver.view.fragments.TripsFragment;
import ir.galretra.driver.view.fragments.cars.CarsListFragment;
import ir.galretra.driver.view.fragments.roads.RoadsFragment;
import ir.galretra.driver.view.fragments.info.PrivacyFragment;
import ir.galretra.driver.view.fragments.info.TermsFragment;
import ir.galretra.driver.view.fragments.info.AboutFragment;
import ir.galretra.driver.view.fragments.trip.TripRequestFragment;

import java.util.ArrayList;
import java.util.List;

import taxi.hailo.driver.R;

public class DrawerItem {

    /**
     * Row kind markers: emptyType marks the blank placeholder, and defaultType marks a normal menu
     * entry.
     */
    public static int defaultType = 1;
    public static int emptyType = 0;

    private String title;
    private int iconRes;
    private int type;
    private Fragment fragment;

    /**
     * Used only for the placeholder, which has no title, icon or fragment.
     */
    private DrawerItem(){
        this.type = emptyType;
    }

    public static List<DrawerItem> createItems(Context context){

        List<DrawerItem> items = new ArrayList<>();

        // The placeholder sits at index 0, so real menu entries start at index 1.
        items.add(new DrawerItem());

        // Every fragment is created here, when the list is built, not when its entry is tapped.
        items.add(new DrawerItem(1,"اطلاعات کاربری", R.drawable.ic_user, ProfileFragment.newInstance()));
        items.add(new DrawerItem(2,"اطلاعات خودرو", R.drawable.ic_taxi_eco, CarsListFragment.newInstance()));
        items.add(new DrawerItem(2,"مسیرها مسافربری", R.drawable.ic_taxi_eco, RoadsFragment.newInstance()));
        items.add(new DrawerItem(3,"درخواست های سفر", R.drawable.ic_car, TripRequestFragment.newInstance()));
        items.add(new DrawerItem(3,"سفرها", R.drawable.ic_car, TripsFragment.newInstance()));
        items.add(new DrawerItem(8,"افزایش اعتبار", R.drawable.ic_payment_wallet, IncreaseWalletFragment.newInstance()));


        items.add(new DrawerItem(4,context.getString(R.string.menu_free_trip_hint), R.drawable.ic_gift,
                GiftFragment.newInstance()));
        items.add(new DrawerItem(5,context.getString(R.string.terms_and_policy_hint), R.drawable.ic_info,
                            TermsFragment.newInstance()));
        items.add(new DrawerItem(6,context.getString(R.string.privacy_hint),
                R.drawable.ic_secured,
                    PrivacyFragment.newInstance()));
        items.add(new DrawerItem(7, context.getString(R.string.about_hint),R.drawable.ic_info,
                AboutFragment.newInstance()));
        // This entry has no fragment, so getFragment returns null for it.
        items.add(new DrawerItem(8, context.getString(R.string.contact_support),R.drawable.ic_phone, null));

        return items;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The first argument is not kept, and type is set to defaultType no matter what is passed.
     */
    private DrawerItem(int id, String title, int iconRes, Fragment fragment){

        this.title = title;
        this.iconRes = iconRes;
        this.type = defaultType;
        this.fragment = fragment;
    }

    public Fragment getFragment(){
        return fragment;
    }

}
