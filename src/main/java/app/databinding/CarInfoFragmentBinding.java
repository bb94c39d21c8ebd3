/*
 * Abstract data-binding class for car_info_fragment. It exposes the action button and the title
 * text as fields, plus a nullable Boolean newCar variable whose setter the concrete subclass
 * implements to switch both labels. The constructor receives each mapped view of the form (plate
 * fields, brand, colour and type rows, document image rows and dividers) but stores only those
 * two. Callers obtain an instance through the static inflate overloads, which pass the layout id
 * and binding component to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class CarInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RegularTextView actionButton;

    @NonNull
    public final RegularTextView titleText;

    /**
     * Can be null, true or false. The subclass unboxes it with safeUnbox, which turns null into
     * false, so null behaves like an existing car.
     */
    protected Boolean mNewCar;

    /**
     * The subclass passes its bindings array in exactly this parameter order. Adding, removing or
     * reordering a parameter needs the matching change in its super call, or views land in the
     * wrong slots.
     */
    protected CarInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView appCompatImageView1, AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView4, ConstraintLayout btnCarBrand,
            ConstraintLayout btnCarColor, ConstraintLayout btnCarType, ConstraintLayout btnIdCar,
            ConstraintLayout btnLicense, LinearLayout btnPickPersianLetter,
            ConstraintLayout btnTaxi, RegularTextView actionButton, FrameLayout carInfoContainer,
            RegularEditText edIdCarCart, RegularEditText edIdLicenseCart,
            RegularEditText edIdTaxiCart, RegularEditText edIrLicensePlate,
            RegularEditText edLicensePlate, RegularEditText edPersianLicensePlate,
            RegularEditText edPreIrLicensePlate, AppCompatImageView idCarCartView,
            AppCompatImageView idLicenseCartView, AppCompatImageView idTaxiCartView,
            AppCompatImageView ivBackBtn, AppCompatImageView ivIdCarCart,
            AppCompatImageView ivIdLicenseCart, AppCompatImageView ivIdTaxiCart,
            LinearLayout licensePlate, ConstraintLayout lytLicensePlate,
            RegularTextView plateLabel, RegularTextView tvCarBrand, RegularTextView tvCarColor,
            RegularTextView tvCarType, BoldTextView tvIrLicensePlate,
            BoldTextView tvLicensePlate, RegularTextView titleText, AppCompatImageView divider,
            AppCompatImageView divider1, AppCompatImageView divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    /**
     * The implementation marks the value dirty and requests a rebind, after which both the title
     * and the button text are recomputed from it.
     */
    public abstract void setNewCar(@Nullable Boolean newCar);

    @NonNull
    public static CarInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so the result is cast to whatever binding is registered for
        // car_info_fragment without a check here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.car_info_fragment, root, attachToRoot, component);
    }
}
