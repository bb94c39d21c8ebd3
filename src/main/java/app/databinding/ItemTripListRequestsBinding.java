/*
 * A typed handle onto the item_trip_list_requests row layout. It keeps the title text and four
 * value text views for time, arrival, destination and prices, and declares a click-listener setter
 * that the concrete subclass implements. Callers get an instance from inflate, which has the
 * data-binding library inflate the layout and build the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class ItemTripListRequestsBinding extends ViewDataBinding {

    public final BoldTextView arrivalText;
    public final BoldTextView destinationText;
    public final BoldTextView pricesText;
    public final RegularTextView titleText;
    public final BoldTextView timeText;
    /**
     * Holds the listener last passed to setClickListener. The subclass attaches it to titleText.
     */
    protected View.OnClickListener mClickListener;

    protected ItemTripListRequestsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RegularTextView titleText, RegularTextView tvNow,
            RegularTextView tvArrival, RegularTextView tvDestination, BoldTextView timeData,
            BoldTextView tvArrivalData, BoldTextView tvDestinationData,
            BoldTextView tvPricesData) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields come from the value arguments, not the label ones. timeText is timeData, and
        // arrivalText, destinationText and pricesText are the matching tv…Data arguments. tvNow,
        // tvArrival and tvDestination are not stored.
        this.timeText = timeData;
        this.arrivalText = tvArrivalData;
        this.destinationText = tvDestinationData;
        this.pricesText = tvPricesData;
        this.titleText = titleText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ItemTripListRequestsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so the call behaves like the
        // four-argument overload given that component.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTripListRequestsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_trip_list_requests, root, attachToRoot, component);
    }

}
