/*
 * Connects the trip-requests layout's views to a click handler. Construction resolves the view
 * tree into six slots, passes them up as typed views and requests a first bind. setClickHandler
 * stores the handler and marks bit 0. executeBindings takes and clears the dirty bits under the
 * instance lock and, if bit 0 or bit 1 was set, gives tripIcon a reused wrapper around the
 * handler, or null when there is none.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import taxi.hailo.driver.R;

public class TripListRequestsFragmentBindingImpl extends TripListRequestsFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from these ids. Slot 1, which is not listed here, becomes tripIcon.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_road_progressbar, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.trip_list_requests_recycler, 4);
        sViewsWithIds.put(R.id.no_trip_exist_text, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl mClickListenerImpl;

    public TripListRequestsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5, and the highest index, 5, holds the no-trip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TripListRequestsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[3]
            );
        this.tripIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial value into 0x2, so the first bind clears tripIcon's listener
        // when no handler has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        // Bit 0 is added to any bits already pending, so a rebind request made before
        // executeBindings runs keeps all of them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        OnClickListenerImpl clickHandlerOnClick = null;

        // Example: with flags 0x2 from invalidateAll and handler H set, the wrapper wraps H. With
        // flags 0x1 after a null handler, this test fails and tripIcon gets null.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            clickHandlerOnClick = mClickListenerImpl.setListener(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tripIcon.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * The same instance is reused on each bind, so tripIcon keeps one wrapper whose target
         * changes.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
