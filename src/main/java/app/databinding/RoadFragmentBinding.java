/*
 * A typed handle onto the road_fragment layout. It keeps the back, filter and menu image buttons,
 * the title text, a top and a bottom divider view, and the RecyclerView roadList as final fields.
 * It also declares an abstract click-listener setter. Callers get an instance from inflate, which
 * has the data-binding library inflate the layout and build the concrete subclass, so the fields
 * are set once at construction and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class RoadFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final AppCompatImageView filterButton;
    public final RegularTextView titleText;
    public final View bottomDivider;
    public final View topDivider;
    public final AppCompatImageView menuButton;
    public final RecyclerView roadList;
    /**
     * Holds the listener last passed to setClickListener. Subclasses read it when binding runs.
     */
    protected View.OnClickListener mClickListener;

    protected RoadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, RegularTextView tvTitle,
            AppCompatImageView filterButton, AppCompatImageView menuButton, View topDivider,
            RegularTextView tvHelper, View bottomDivider, RecyclerView roadList,
            RegularTextView tvHelperTwo, RegularTextView tvHelperThree,
            RegularTextView tvHelperFour) {
        // Seven of the eleven view arguments become fields. tvHelper through tvHelperFour are
        // accepted only to match the subclass's call.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.filterButton = filterButton;
        // titleText is the tvTitle argument.
        this.titleText = tvTitle;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.menuButton = menuButton;
        this.roadList = roadList;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static RoadFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so the call behaves like the
        // four-argument overload given that component.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoadFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates road_fragment and returns the binding the library creates for
        // it, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.road_fragment,
                root, attachToRoot, component);
    }

}
