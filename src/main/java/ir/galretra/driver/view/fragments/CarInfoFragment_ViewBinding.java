/*
 * Connects CarInfoFragment's package-visible view fields and click handlers to an inflated layout,
 * and undoes those links on unbind. The constructor looks up each view by id, casts it to the
 * widget type the field expects, and attaches debouncing click listeners. The update button calls
 * onViewClicked(), the three image buttons call onViewClicked(View), the brand, colour and type
 * buttons call actionClickOnSpinner, the letter button calls onPickPersian and the back button
 * calls onBackClick. Views that get listeners are kept in fields so unbind can detach them; unbind
 * also clears every field it set and throws if it is called a second time.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class CarInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null to detect a repeated call.
     */
    private CarInfoFragment target;

    /**
     * This field and the eight view fields below it are held only so unbind can remove the click
     * listener from the same view.
     */
    private View updateProfileView;

    private View backView;

    private View idCarView;

    private View licenseView;

    private View taxiView;

    private View carBrandView;

    private View carColorView;

    private View carTypeView;

    private View pickPersianLetterView;

    /**
     * source is the root of the inflated layout. Utils.findRequiredView and findRequiredViewAsType
     * throw when an id is missing or has the wrong type, naming the field or method from the
     * description string.
     */
    public CarInfoFragment_ViewBinding(final CarInfoFragment target, View source) {
        this.target = target;

        View view;
        target.edIdCarCart = Utils.findRequiredViewAsType(source, R.id.ed_id_car_cart, "field 'edIdCarCart'", RegularEditText.class);
        target.edIdLicenseCart = Utils.findRequiredViewAsType(source, R.id.ed_id_license_cart, "field 'edIdLicenseCart'", RegularEditText.class);
        target.edIdTaxiCart = Utils.findRequiredViewAsType(source, R.id.ed_id_taxi_cart, "field 'edIdTaxiCart'", RegularEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomProgressBar.class);
        // The update button is both a field and a click target, so it is looked up once, cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btnUpdateProfile' and method 'onViewClicked'");
        target.btnUpdateProfile = Utils.castView(view, R.id.btn_update_profile, "field 'btnUpdateProfile'", RegularTextView.class);
        updateProfileView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap starts one
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no-argument overload is the submit handler, separate from the
                // onViewClicked(View) used by the image buttons.
                target.onViewClicked();
            }
        });
        target.edLicensePlate = Utils.findRequiredViewAsType(source, R.id.ed_license_plate, "field 'edLicensePlate'", RegularEditText.class);
        target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", BoldTextView.class);
        target.edPersianLicensePlate = Utils.findRequiredViewAsType(source, R.id.ed_persian_license_plate, "field 'edPersianLicensePlate'", RegularEditText.class);
        target.edIrLicensePlate = Utils.findRequiredViewAsType(source, R.id.ed_ir_license_plate, "field 'edIrLicensePlate'", RegularEditText.class);
        target.edPreIrLicensePlate = Utils.findRequiredViewAsType(source, R.id.ed_pre_ir_license_plate, "field 'edPreIrLicensePlate'", RegularEditText.class);
        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", RegularTextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", RegularTextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", RegularTextView.class);
        target.tvIrLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_ir_license_plate, "field 'tvIrLicensePlate'", BoldTextView.class);
        // The back button has no field; only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        // All three image buttons call the same onViewClicked(View), which switches on v.getId(),
        // so these ids must match the cases there.
        view = Utils.findRequiredView(source, R.id.btn_id_car, "method 'onViewClicked'");
        idCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_license, "method 'onViewClicked'");
        licenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_taxi, "method 'onViewClicked'");
        taxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The brand, colour and type buttons share actionClickOnSpinner, which chooses the option
        // list by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.btn_car_brand, "method 'actionClickOnSpinner'");
        carBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClickOnSpinner(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_car_color, "method 'actionClickOnSpinner'");
        carColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClickOnSpinner(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_car_type, "method 'actionClickOnSpinner'");
        carTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClickOnSpinner(v);
            }
        });
        // The letter button calls onPickPersian, which fills edPersianLicensePlate from a picker
        // rather than typing.
        view = Utils.findRequiredView(source, R.id.btn_pick_persian_letter, "method 'onPickPersian'");
        pickPersianLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickPersian();
            }
        });
    }

    @Override
    public void unbind() {
        CarInfoFragment target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after its view is destroyed.
        target.edIdCarCart = null;
        target.edIdLicenseCart = null;
        target.edIdTaxiCart = null;
        target.progressBar = null;
        target.btnUpdateProfile = null;
        target.edLicensePlate = null;
        target.tvLicensePlate = null;
        target.edPersianLicensePlate = null;
        target.edIrLicensePlate = null;
        target.edPreIrLicensePlate = null;
        target.tvCarBrand = null;
        target.tvCarColor = null;
        target.tvCarType = null;
        target.tvIrLicensePlate = null;

        // Listeners are removed because each one captures target and would otherwise still call
        // into the fragment.
        updateProfileView.setOnClickListener(null);
        updateProfileView = null;
        backView.setOnClickListener(null);
        backView = null;
        idCarView.setOnClickListener(null);
        idCarView = null;
        licenseView.setOnClickListener(null);
        licenseView = null;
        taxiView.setOnClickListener(null);
        taxiView = null;
        carBrandView.setOnClickListener(null);
        carBrandView = null;
        carColorView.setOnClickListener(null);
        carColorView = null;
        carTypeView.setOnClickListener(null);
        carTypeView = null;
        pickPersianLetterView.setOnClickListener(null);
        pickPersianLetterView = null;
    }
}
