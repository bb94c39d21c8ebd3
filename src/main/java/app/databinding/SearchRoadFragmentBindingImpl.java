/*
 * Connects the search-road layout to a click handler. The constructor resolves the view tree into
 * an eight-slot array, passes typed views up to SearchRoadFragmentBinding and schedules a first
 * bind. setClickHandler records the handler and sets bit 0. executeBindings takes and clears the
 * dirty bits under the instance lock and, when bit 0 or bit 1 was set, gives the view stored as
 * searchRoadProgressbar one reused wrapper, or null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import taxi.hailo.driver.R;

public class SearchRoadFragmentBindingImpl extends SearchRoadFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found through these ids. The array is sized 8 so that index 7 fits.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_road_progressbar, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.constraintLayout4, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.ed_city_title, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl mClickListenerImpl;

    public SearchRoadFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchRoadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as searchRoadProgressbar, which is the only view that executeBindings
        // changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (ir.galretra.driver.view.viewcomponent.RegularEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[2]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared only on searchRoadProgressbar and the root. setRootTag then links the
        // root view back to this binding.
        this.searchRoadProgressbar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. The first bind therefore passes the 0x3
        // mask and sets a null listener if no handler has arrived yet.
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
            // Overwrites any pending bit 0 but keeps the handler field, and bit 1 makes the next
            // bind apply that handler again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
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

        // Example: with handler H set, the flags are 0x1 and the wrapper targets H. After
        // setClickHandler(null), this test fails and the view gets a null listener.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            // Created once. Pointing it at a new handler changes what the view it is already
            // attached to calls.
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            clickHandlerOnClick = mClickListenerImpl.setListener(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchRoadProgressbar.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // A null handler gives a null result, so the view is handed null rather than a wrapper
            // with no target.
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
