/*
 * Concrete binding for the about-web layout. The constructor maps the layout's views into an
 * index-addressed array, passes them to the abstract parent, clears their tags and marks
 * everything dirty so the first pass runs. setClickListener stores the listener, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under a lock on
 * this. When bit 0x1 or 0x2 is set, it wraps the listener in a reused OnClickListenerImpl and
 * installs it on the back button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class AboutWebFragmentBindingImpl extends AboutWebFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title (slot 2) and the WebView (slot 3) are looked up by id. Slots 0 and 1 are
        // read by position in the constructor as the root layout and the back button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private AboutWebFragmentBindingImpl.OnClickListenerImpl clickListenerImpl;

    public AboutWebFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, indices 0 to 3, which the private constructor below
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutWebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (RegularTextView) bindings[2]
            , (WebView) bindings[3]
        );
        // Tags on the back button and the root layout are cleared once mapping is done. setRootTag
        // then records this binding on the root view.
        this.backButton.setTag(null);
        this.rootLayout =  bindings[0] != null ? (ConstraintLayout) bindings[0] : null;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings sets the back button's listener even
        // when setClickListener was never called; in that case the listener stays null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-rebind bit, and the 0x3 mask in
                // executeBindings includes it, so the listener is reapplied from the current field
                // either way.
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
        // The bits are copied and zeroed inside one synchronized block. A setter that runs during
        // this pass therefore re-marks the binding for a later pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerImplSetValueClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the local stays null and the back button's handler is
                // cleared. Otherwise one OnClickListenerImpl is created on first use and reused,
                // with only its delegate replaced.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImplSetValueClickListener = (((clickListenerImpl == null) ? (clickListenerImpl = new AboutWebFragmentBindingImpl.OnClickListenerImpl()) : clickListenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for bit 0x1 (listener set) or 0x2 (invalidateAll). Example: invalidateAll
            // leaves 0x2, 0x2 & 0x3 is nonzero, so the listener is reapplied.
            this.backButton.setOnClickListener(clickListenerImplSetValueClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null delegate and null for a null one. The result can be handed
         * straight to setOnClickListener, where null clears the handler.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its View to the current delegate. Because setValue replaces
            // the delegate in place, the view keeps the same wrapper and still reaches the newest
            // listener.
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
