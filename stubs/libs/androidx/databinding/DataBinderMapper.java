/*
 * Stand-in for androidx.databinding.DataBinderMapper from androidx.databinding:databinding-runtime
 * 3.5.3, which the registries do not serve. A mapper turns an inflated layout into its binding by
 * the layout's resource id; a module's mapper names the mappers of the modules it uses.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * The binding for a layout whose root is {@code view}, or null when this mapper does not know
     * the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * The binding for a layout that put several views in its parent (a merge layout), or null
     * when this mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinderFromViews(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * The mappers of the modules this module's layouts rely on; none by default.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
