/*
 * Abstract data-binding class for car_list_fragment. It holds the title text, the RecyclerView and
 * the back button, plus a click listener that the concrete subclass attaches to the title and to
 * the back button. Both static inflate overloads pass the layout id and a binding component to
 * ViewDataBinding.inflateInternal, which returns the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class CarListFragmentBinding extends ViewDataBinding {
    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final RegularTextView titleText;

    /**
     * The listener last given to setClickListener. It is read on the next bindings pass and
     * applied to both clickable views.
     */
    protected View.OnClickListener mClickListener;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order is fixed by the subclass's super call. The container FrameLayout is received
     * but not kept; the other three views become fields.
     */
    protected CarListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout carListContainer, RegularTextView titleText, RecyclerView recyclerView,
            AppCompatImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }

    /**
     * The implementation stores the listener and requests a rebind, so both the title and the back
     * button pick it up on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static CarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.car_list_fragment, root, attachToRoot, component);
    }
}
