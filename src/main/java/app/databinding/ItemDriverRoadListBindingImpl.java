/*
 * Routes a caller-supplied click listener to the check icon of a driver road-list row.
 * setClickListener stores the listener and raises a dirty bit, then requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the object lock and installs
 * one reusable wrapper on checkIcon. In mDirtyFlags, bit 1 means the listener changed and bit 2
 * means a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class ItemDriverRoadListBindingImpl extends ItemDriverRoadListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of the views without binding expressions to array slots. The checkBox
     * id goes to slot 2 and the textView id to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    private OnClickListenerImpl mOldClickListener;
    private long mDirtyFlags;

    public ItemDriverRoadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills a 4-slot array. Slot 0 is the tagged root layout, slot 1 is the tagged
        // check icon, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDriverRoadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // roadNameText receives slot 3, which is the view with id textView.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (RegularTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find the two tagged views.
        this.checkIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2, so the first binding pass always sets the icon's listener, to null
        // if none has been supplied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            // Bit 1 marks the listener as changed. The OR keeps a pending full-rebind bit.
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
            // The flags are read and reset in one locked step, so a concurrent setter call is
            // picked up by the next pass.
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        ItemDriverRoadListBindingImpl.OnClickListenerImpl cl = null;
        // Bits 1 and 2 both cause a rebind. The value is 2 right after construction and 1 after a
        // later setClickListener.
        long andValue = oldDirtyFlags & 3L;
        if (andValue != 0 && clickListener != null) {
            cl = this.mOldClickListener;
            if (cl == null) {
                cl = new ItemDriverRoadListBindingImpl.OnClickListenerImpl();
                this.mOldClickListener = cl;
            }

            cl = cl.setListener(clickListener);
        }

        // With a null listener, cl is still null here, so the icon's listener is cleared.
        if (andValue != 0) {
            this.checkIcon.setOnClickListener(cl);
        }

    }

    /**
     * Forwards each click to the listener set last. One instance is reused through
     * mOldClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerImpl() {
        }

        public ItemDriverRoadListBindingImpl.OnClickListenerImpl setListener(
                View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so a caller installs no listener rather than a
            // wrapper with no delegate.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }
    }
}
