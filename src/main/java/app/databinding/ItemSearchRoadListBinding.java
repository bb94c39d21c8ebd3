/*
 * A typed handle onto the item_search_road_list row layout. It exposes the row's check box, root
 * layout and road name text, and declares a click-listener setter that the concrete subclass
 * implements. Callers get an instance from inflate, which has the data-binding library inflate the
 * layout and build the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class ItemSearchRoadListBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final RegularTextView roadNameText;
    /**
     * Holds the listener last passed to setClickListener. The subclass attaches it to rootLayout,
     * so a click anywhere on the row reaches it.
     */
    protected View.OnClickListener mClickListener;

    protected ItemSearchRoadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ConstraintLayout rootLayout, RegularTextView roadNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.roadNameText = roadNameText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ItemSearchRoadListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so the call behaves like the
        // four-argument overload given that component.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchRoadListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_search_road_list, root, attachToRoot, component);
    }

}
