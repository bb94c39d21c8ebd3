/*
 * Routes a caller-supplied click listener to the title text of a trip-request row.
 * setClickListener stores the listener and raises a dirty bit, then requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the object lock and installs
 * one reusable wrapper on titleText. In mDirtyFlags, bit 1 means the listener changed and bit 2
 * means a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class ItemTripListRequestsBindingImpl extends ItemTripListRequestsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven resource ids to array slots 2 through 8. Slot 0 is the root, and slot 1 is the
     * tagged title text, so neither appears here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_data, 2);
        sViewsWithIds.put(R.id.tv_arrival, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.tv_destination, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.tv_prices, 7);
        sViewsWithIds.put(R.id.textView6, 8);
    }

    private OnClickListenerImpl mOldClickListener;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public ItemTripListRequestsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array, one slot for the root, the tagged title and each of
        // the seven ids in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTripListRequestsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Traced through sViewsWithIds: timeText is time_data (slot 2), arrivalText is tv_arrival
        // (slot 3), destinationText is tv_destination (slot 5), and pricesText is tv_prices (slot
        // 7). Slots 4, 6 and 8 (textView4, textView5 and textView6) fill the label parameters.
        // Each cast must match the view type in the layout.
        super(bindingComponent, root, 0, (RegularTextView) bindings[1],
                (RegularTextView) bindings[4], (RegularTextView) bindings[6],
                (RegularTextView) bindings[8], (BoldTextView) bindings[2],
                (BoldTextView) bindings[3], (BoldTextView) bindings[5],
                (BoldTextView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find the title text and the root layout.
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2, so the first binding pass always sets the title's listener, to null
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
        ItemTripListRequestsBindingImpl.OnClickListenerImpl cl = null;
        // Bits 1 and 2 both cause a rebind. The value is 2 right after construction and 1 after a
        // later setClickListener.
        long andValue = oldDirtyFlags & 3L;
        if (andValue != 0 && clickListener != null) {
            cl = this.mOldClickListener;
            if (cl == null) {
                cl = new ItemTripListRequestsBindingImpl.OnClickListenerImpl();
                this.mOldClickListener = cl;
            }

            cl = cl.setListener(clickListener);
        }

        // With a null listener, cl is still null here, so the title's listener is cleared.
        if (andValue != 0) {
            this.titleText.setOnClickListener(cl);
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

        public ItemTripListRequestsBindingImpl.OnClickListenerImpl setListener(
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
