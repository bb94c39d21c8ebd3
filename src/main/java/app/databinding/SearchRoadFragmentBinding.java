/*
 * Declares the typed view fields and the inflate entry points for the search-road layout, and
 * leaves listener binding to a subclass. Callers inflate through the static methods, which return
 * the binding for R.layout.search_road_fragment cast to this type, and then call setClickHandler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class SearchRoadFragmentBinding extends ViewDataBinding {
    // fields
    public final RegularEditText edCityTitle;
    public final RecyclerView recyclerView;
    public final View dividerView;
    public final AppCompatImageView searchRoadProgressbar;
    // variables
    protected View.OnClickListener clickHandler;
    // methods
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Receives views that are already resolved from the layout and stores four of them in public
     * final fields. localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected SearchRoadFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout constraintLayout
            , RegularEditText edCityTitle
            , AppCompatImageView searchRoadProgressbar
            , RecyclerView recyclerView
            , View dividerView
            , RegularTextView tvToolbarTitle
            , View view) {
        super(bindingComponent, root, localFieldCount);
        this.edCityTitle = edCityTitle;

        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.searchRoadProgressbar = searchRoadProgressbar;
    }

    /**
     * Uses the library's default DataBindingComponent, which is null unless the app has set one
     * through DataBindingUtil.
     */
    public static SearchRoadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchRoadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding created for this layout is not a
        // SearchRoadFragmentBinding.
        return (SearchRoadFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_road_fragment, root, attachToRoot, bindingComponent);
    }
}
