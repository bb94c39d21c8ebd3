/*
 * Concrete binding for car_list_fragment that routes one click listener to both the title text and
 * the back button. The constructor maps five view slots, passes four to the parent, keeps the root
 * layout, clears tags and calls invalidateAll. setClickListener sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the bits under a lock on this, wraps the listener
 * in a reused OnClickListenerImpl, and sets it on both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class CarListFragmentBindingImpl extends CarListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_list_fragment_recycler, 3);
        // The RecyclerView (slot 3) and the container (slot 4) are looked up by id. Slots 0 to 2
        // (root layout, back button, title) are read by position in the constructor.
        sViewsWithIds.put(R.id.car_list_container, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private CarListFragmentBindingImpl.OnClickListenerImpl clickListenerImpl;

    public CarListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4. The count must stay above the highest index used in the
        // array below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent constructor: container, title, RecyclerView, back button.
        // Swapping entries would put the wrong views in the public fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RegularTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatImageView) bindings[1]
        );
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout =  bindings[0] != null ? (ConstraintLayout) bindings[0] : null;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass sets both views' listeners, to null if none was
        // given yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits, and the 0x3 mask in
                // executeBindings covers it, so the listener is reapplied from the current field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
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
        // Copies and zeroes the bits in one synchronized block, so a listener change that arrives
        // during the pass triggers a later rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerImplSetValueClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local null and clears both views' click handlers. A
                // non-null one is wrapped in a single lazily created OnClickListenerImpl whose
                // delegate is swapped on each pass.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImplSetValueClickListener = (((clickListenerImpl == null) ? (clickListenerImpl = new CarListFragmentBindingImpl.OnClickListenerImpl()) : clickListenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same wrapper goes on both views, so one callback receives clicks from either. It
            // can tell them apart by the View argument passed through onClick.
            this.titleText.setOnClickListener(clickListenerImplSetValueClickListener);
            this.backButton.setOnClickListener(clickListenerImplSetValueClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null delegate and null otherwise. The result can go straight to
         * setOnClickListener, where null removes the handler.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked View through to the current delegate. Because the wrapper
            // instance is reused, both views reach whichever listener was set last.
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
