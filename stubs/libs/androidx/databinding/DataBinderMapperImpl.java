/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the Android build generates for
 * an app that uses data binding (its base classes come from androidx.databinding:databinding-runtime
 * 3.5.3, which the registries do not serve). It hands on to the app's own mapper,
 * app.databinding.DataBinderMapperImpl, and to the mappers that one names, asking each in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final Set<Class<?>> mapperClasses = new HashSet<>();

    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }

    /**
     * Adds the mapper and, once each, the mappers it depends on.
     */
    private void addMapper(DataBinderMapper mapper) {
        if (mapperClasses.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderFromViews(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinderFromViews(bindingComponent, views,
                    layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
