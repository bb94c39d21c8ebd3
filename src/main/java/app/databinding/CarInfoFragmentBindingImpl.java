/*
 * Concrete binding for car_info_fragment that derives the title text and the action-button text
 * from newCar. The constructor maps 40 view slots. It hands 38 of them to the parent in that
 * class's parameter order, keeps the scroll view (slot 0) and the root layout (slot 1) itself,
 * clears tags and calls invalidateAll. setNewCar sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under a lock on this, and if 0x1 or the full-rebind
 * bit 0x4 is set it picks two string resources and writes them to the text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class CarInfoFragmentBindingImpl extends CarInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 39 are looked up by view id. Slots 0 to 3 (scroll view, root layout, title
        // text, action button) are not listed and are read by position in the constructor.
        sViewsWithIds.put(R.id.car_info_container, 4);
        sViewsWithIds.put(R.id.license_plate, 5);
        sViewsWithIds.put(R.id.ed_license_plate, 6);
        sViewsWithIds.put(R.id.btn_pick_persian_letter, 7);
        sViewsWithIds.put(R.id.ed_persian_license_plate, 8);
        sViewsWithIds.put(R.id.ed_pre_ir_license_plate, 9);
        sViewsWithIds.put(R.id.ed_ir_license_plate, 10);
        sViewsWithIds.put(R.id.btn_car_brand, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.appCompatImageView4, 13);
        sViewsWithIds.put(R.id.tv_car_brand, 14);
        sViewsWithIds.put(R.id.btn_car_color, 15);
        sViewsWithIds.put(R.id.view1, 16);
        sViewsWithIds.put(R.id.appCompatImageView1, 17);
        sViewsWithIds.put(R.id.tv_car_color, 18);
        sViewsWithIds.put(R.id.btn_car_type, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.appCompatImageView2, 21);
        sViewsWithIds.put(R.id.tv_car_type, 22);
        sViewsWithIds.put(R.id.lyt_license_plate, 23);
        sViewsWithIds.put(R.id.tv_license_plate, 24);
        sViewsWithIds.put(R.id.tv_ir_license_plate, 25);
        sViewsWithIds.put(R.id.btn_id_car, 26);
        sViewsWithIds.put(R.id.id_car_cart_view, 27);
        sViewsWithIds.put(R.id.iv_id_car_cart, 28);
        sViewsWithIds.put(R.id.ed_id_car_cart, 29);
        sViewsWithIds.put(R.id.btn_license, 30);
        sViewsWithIds.put(R.id.id_license_cart_view, 31);
        sViewsWithIds.put(R.id.iv_id_license_cart, 32);
        sViewsWithIds.put(R.id.ed_id_license_cart, 33);
        sViewsWithIds.put(R.id.btn_taxi, 34);
        sViewsWithIds.put(R.id.id_taxi_cart_view, 35);
        sViewsWithIds.put(R.id.iv_id_taxi_cart, 36);
        sViewsWithIds.put(R.id.ed_id_taxi_cart, 37);
        sViewsWithIds.put(R.id.iv_back_btn, 38);
        sViewsWithIds.put(R.id.plate_label, 39);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CarInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 40 must exceed the highest index used. The largest here is 39
        // (plate_label), so adding a view means raising this number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private CarInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that slot. If a view type in the layout changes,
        // this cast fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[30]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[34]
            , (RegularTextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (RegularEditText) bindings[29]
            , (RegularEditText) bindings[33]
            , (RegularEditText) bindings[37]
            , (RegularEditText) bindings[10]
            , (RegularEditText) bindings[6]
            , (RegularEditText) bindings[8]
            , (RegularEditText) bindings[9]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[38]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[32]
            , (AppCompatImageView) bindings[36]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[23]
            , (RegularTextView) bindings[39]
            , (RegularTextView) bindings[14]
            , (RegularTextView) bindings[18]
            , (RegularTextView) bindings[22]
            , (BoldTextView) bindings[25]
            , (BoldTextView) bindings[24]
            , (RegularTextView) bindings[2]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[20]
        );
        // Clears the tags on the bound views that are used directly once they are mapped, then
        // setRootTag records this binding on the root view.
        this.actionButton.setTag(null);
        this.scrollView =  bindings[0] != null ? (NestedScrollView) bindings[0] : null;
        this.scrollView.setTag(null);
        this.rootLayout =  bindings[1] != null ? (ConstraintLayout) bindings[1] : null;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The 0x5 mask in executeBindings includes it, so an
                // invalidation recomputes both labels from whatever newCar currently holds.
                mDirtyFlags = 0x4L;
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
    public void setNewCar(@Nullable Boolean NewCar) {
        this.mNewCar = NewCar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits in one synchronized block, so a setNewCar that runs during
        // the pass marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two text locals are assigned only inside the 0x5 branch and written to views only
        // under the same test. A pass without those bits leaves both texts as they were.
        java.lang.String newCarActionButtonCarProfileAddUpdateBtn = null;
        java.lang.Boolean newCar = mNewCar;
        java.lang.String newCarTitleTextCarProfileAddCarProfileLabel = null;

        // True when newCar was set (0x1) or everything was invalidated (0x4). Example: right after
        // construction the bits are 0x4, and 0x4 & 0x5 is nonzero, so the labels are filled.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(newCar)
                boolean newCarJavaLangObjectNull = ViewDataBinding.safeUnbox(newCar);
            if((dirtyFlags & 0x5L) != 0) {
                // Worked cases: setNewCar(true) gives car_profile_add for both the title and the
                // button. setNewCar(false) or setNewCar(null) gives car_profile_label for the
                // title and update_btn for the button. Strings come from each view's own
                // Resources, so they follow that view's configuration.
                if(newCarJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(newCar) ? @string/car_profile_add : @string/car_profile_label
                newCarTitleTextCarProfileAddCarProfileLabel = newCarJavaLangObjectNull ? titleText.getResources().getString(R.string.car_profile_add) : titleText.getResources().getString(R.string.car_profile_label);
                // read ViewDataBinding.safeUnbox(newCar) ? @string/car_profile_add : @string/update_btn
                newCarActionButtonCarProfileAddUpdateBtn = newCarJavaLangObjectNull ? actionButton.getResources().getString(R.string.car_profile_add) : actionButton.getResources().getString(R.string.update_btn);
        }
        // Both texts are written in the same pass from the same unboxed value, so the title and
        // the button always agree about newCar.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so repeated rebinds with an unchanged newCar do not reset the views.
            TextViewBindingAdapter.setText(this.actionButton, newCarActionButtonCarProfileAddUpdateBtn);
            TextViewBindingAdapter.setText(this.titleText, newCarTitleTextCarProfileAddCarProfileLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
