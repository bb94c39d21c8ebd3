/*
 * Connects the road-list layout's views to the click listener held by its binding. The constructor
 * resolves the inflated view tree into a twelve-slot array, passes the slots to the superclass as
 * typed views and then forces a first bind. setClickListener stores the listener and raises a
 * dirty bit. executeBindings later reads and clears the bits under the instance lock and gives one
 * shared wrapper listener to four views. mDirtyFlags is the only state held under that lock, and
 * executeBindings touches views only when bit 0 or bit 1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import taxi.hailo.driver.R;

public class RoadFragmentBindingImpl extends RoadFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 4 to 11 come from these ids,
     * while slot 0 is read as the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.road_fragment_layout_search, 4);
        sViewsWithIds.put(R.id.list_road_progressbar, 5);
        sViewsWithIds.put(R.id.tv_toolbar_title, 6);
        sViewsWithIds.put(R.id.trips_tow_line_title, 7);
        sViewsWithIds.put(R.id.regularTextView2, 8);
        sViewsWithIds.put(R.id.explanation_content, 9);
        sViewsWithIds.put(R.id.your_selection_text, 10);
        sViewsWithIds.put(R.id.road_fragment_recycler, 11);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl mClickListenerImpl;

    public RoadFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 has to be larger than the highest slot index, 11, so that mapBindings has
        // room for the recycler in slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RoadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[7]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[6]
            , (ir.galretra.driver.view.viewcomponent.RegularTextView) bindings[10]
            );
        // Clears the tags on the views that the binding drives. setRootTag then stores this
        // binding on the root view so it can be looked up from there.
        this.backButton.setTag(null);
        this.filterButton.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2. Since 0x2 & 0x3 is nonzero, the first bind still runs and gives the four views a
        // null listener if none has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits outside the 0x3 mask that executeBindings
        // tests.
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
            // Assigns instead of ORing, so a bit 0 raised earlier is dropped. The listener field
            // itself is kept, and bit 1 alone makes the next bind apply it again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // executeBindings copies this field into a local once, so all four views receive the same
        // listener even if the field changes during a bind.
        this.mClickListener = ClickListener;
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
        android.view.View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerOnClick = null;

        // Example: after a listener L is set, the flags are 0x1 and the wrapper targets L. After
        // setClickListener(null), the flags are 0x1 but this test fails, so clickListenerOnClick
        // stays null and the four views get a null listener.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // The wrapper is created once and then reused. All four views hold this same instance,
            // so a later setListener changes the click target on all of them at once.
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            clickListenerOnClick = mClickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListenerOnClick);
            this.filterButton.setOnClickListener(clickListenerOnClick);
            this.menuButton.setOnClickListener(clickListenerOnClick);
            this.bottomDivider.setOnClickListener(clickListenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so the caller attaches null rather than a wrapper with
         * nothing to forward to.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to whichever listener setListener stored
            // most recently.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
