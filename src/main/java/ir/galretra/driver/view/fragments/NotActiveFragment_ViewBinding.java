/*
 * Attaches a debounced click listener to the exit button that calls
 * NotActiveFragment.onViewClicked, and unbind detaches it; no fragment fields are assigned because
 * only a listener is bound.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.hailo.driver.R;

public class NotActiveFragment_ViewBinding implements Unbinder {
    private NotActiveFragment target;

    private View viewBtnExit;

    public NotActiveFragment_ViewBinding(final NotActiveFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btn_exit view.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
        viewBtnExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is already null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        target = null;

        viewBtnExit.setOnClickListener(null);
        viewBtnExit = null;
    }
}
