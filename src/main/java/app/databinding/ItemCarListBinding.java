/*
 * A typed handle onto the item_car_list row layout. It exposes the model and colour text views and
 * the row's root layout, and declares a click-listener setter that the concrete subclass
 * implements. Callers get an instance from inflate, which has the data-binding library inflate the
 * layout and build the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import taxi.hailo.driver.R;

public abstract class ItemCarListBinding extends ViewDataBinding {

    public final TextView carColor;
    public final TextView carModel;
    public final ConstraintLayout rootLayout;
    /**
     * Holds the listener last passed to setClickListener. The subclass attaches it to rootLayout,
     * so a click anywhere on the row reaches it.
     */
    protected View.OnClickListener mClickListener;

    protected ItemCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView carColor, TextView carModel, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carColor = carColor;
        this.carModel = carModel;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ItemCarListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so the call behaves like the
        // four-argument overload given that component.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_car_list,
                root, attachToRoot, component);
    }

}
