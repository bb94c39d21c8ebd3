/*
 * Routes a caller-supplied click listener to the back button of the privacy web layout.
 * setClickListener stores the listener and raises a dirty bit, then requestRebind schedules
 * executeBindings. executeBindings takes and clears the dirty bits under the object lock and
 * installs one reusable wrapper around the listener. mDirtyFlags is the only state the setter and
 * the binding pass share: bit 1 means the listener changed, and bit 2 means everything must be
 * rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class FragmentPrivacyWebBindingImpl extends FragmentPrivacyWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of the views that carry no binding expression to their slots in the
     * array from mapBindings. The toolbar title goes to slot 2 and the web view to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    /**
     * One wrapper is kept per binding and reused on every rebind, so repeated rebinds allocate no
     * new listener objects.
     */
    private OnClickListenerImpl mOldClickListener;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public FragmentPrivacyWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks the inflated tree into a 4-slot array. Slot 0 is the root
        // ConstraintLayout, slot 1 is the tagged back button, and slots 2 and 3 come from
        // sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacyWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (RegularTextView) bindings[2], (WebView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the back button.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2, so the first binding pass always touches the back button, even
        // before any listener is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind. It overwrites any pending bit 1, and nothing is lost
            // because executeBindings treats both bits the same.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 1 marks the listener as changed. The OR keeps a full-rebind bit that is still
            // pending.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long oldDirtyFlags;
        synchronized (this) {
            oldDirtyFlags = this.mDirtyFlags;
            // The flags are read and reset in one locked step, so a setter call that lands during
            // the pass raises a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        FragmentPrivacyWebBindingImpl.OnClickListenerImpl cl = null;
        // Only bits 1 and 2 count here. Right after construction the flags are 2, so andValue is
        // 2. After a later setClickListener they are 1, so andValue is 1. In both cases the button
        // is rebound.
        long andValue = oldDirtyFlags & 3L;
        if (andValue != 0 && clickListener != null) {
            cl = this.mOldClickListener;
            if (cl == null) {
                cl = new FragmentPrivacyWebBindingImpl.OnClickListenerImpl();
                this.mOldClickListener = cl;
            }

            cl = cl.setListener(clickListener);
        }

        // This also runs when the listener is null. Then cl stays null and the back button's click
        // listener is cleared.
        if (andValue != 0) {
            this.backButton.setOnClickListener(cl);
        }

    }

    /**
     * Forwards each click to the listener set last.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerImpl() {
        }

        public FragmentPrivacyWebBindingImpl.OnClickListenerImpl setListener(
                View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so a caller installs no listener at all rather
            // than a wrapper with no delegate.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }
    }
}
