/*
 * Makes a whole search road-list row clickable by routing a caller-supplied listener to its root
 * layout. setClickListener stores the listener and raises a dirty bit, then requestRebind
 * schedules executeBindings. executeBindings takes and clears the bits under the object lock and
 * installs one reusable wrapper. In mDirtyFlags, bit 1 means the listener changed and bit 2 means
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class ItemSearchRoadListBindingImpl extends ItemSearchRoadListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of the views without binding expressions to array slots. The checkBox
     * id goes to slot 1 and the textView id to slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    private OnClickListenerImpl mOldClickListener;
    private long mDirtyFlags;

    public ItemSearchRoadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills a 3-slot array. Slot 0 is the tagged root layout, and slots 1 and 2
        // come from sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchRoadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The check box is slot 1 and the road name text is slot 2. This matches sViewsWithIds, so
        // reordering either side breaks the casts.
        super(bindingComponent, root, 0, (CheckBox) bindings[1],
                (ConstraintLayout) bindings[0], (RegularTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2, so the first binding pass always sets the row's listener, to null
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
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        ItemSearchRoadListBindingImpl.OnClickListenerImpl cl = null;
        // Bits 1 and 2 both cause a rebind. The value is 2 right after construction and 1 after a
        // later setClickListener.
        long andValue = oldDirtyFlags & 3L;
        if (andValue != 0 && clickListener != null) {
            cl = this.mOldClickListener;
            if (cl == null) {
                cl = new ItemSearchRoadListBindingImpl.OnClickListenerImpl();
                this.mOldClickListener = cl;
            }

            cl = cl.setListener(clickListener);
        }

        // With a null listener, cl is still null here, so the row's listener is cleared.
        if (andValue != 0) {
            this.rootLayout.setOnClickListener(cl);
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

        public ItemSearchRoadListBindingImpl.OnClickListenerImpl setListener(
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
