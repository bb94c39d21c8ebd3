/*
 * Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper of
 * androidx.databinding:databinding-adapters 3.5.3, which the registries do not serve. That module
 * brings binding adapters but no layouts of its own, so it maps no layout to a binding.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderFromViews(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        return null;
    }
}
