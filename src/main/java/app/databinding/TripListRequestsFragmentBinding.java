/*
 * Declares the typed view fields and the inflate entry points for the trip-requests list layout,
 * and a subclass attaches the click handler. Inflating through the static methods returns the
 * binding for R.layout.trip_list_requests_fragment cast to this type, and callers then set the
 * handler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

/**
 * The fields are final and set once in the constructor, so they always refer to the views found at
 * inflation.
 */
public abstract class TripListRequestsFragmentBinding extends ViewDataBinding {
    // fields
    public final RecyclerView tripListRecycler;
    public final View listRoadProgressbar;
    public final AppCompatImageView tripIcon;
    public final RegularTextView noTripExistText;
    // variables
    protected View.OnClickListener clickHandler;
    // methods
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * The first image view argument is stored as tripIcon.
     */
    protected TripListRequestsFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView appCompatImageView
            , View listRoadProgressbar
            , RegularTextView noTripExistText
            , RecyclerView tripListRecycler
            , RegularTextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tripIcon = appCompatImageView;
        this.listRoadProgressbar = listRoadProgressbar;
        this.noTripExistText = noTripExistText;
        this.tripListRecycler = tripListRecycler;
    }

    public static TripListRequestsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TripListRequestsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding created for the inflated layout is of another
        // type.
        return (TripListRequestsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trip_list_requests_fragment, root, attachToRoot, bindingComponent);
    }
}
