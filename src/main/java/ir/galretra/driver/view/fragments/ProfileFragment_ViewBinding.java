/*
 * Binds a ProfileFragment to its layout: the constructor looks up each required view by id,
 * assigns the typed ones to the fragment's fields and attaches debounced click listeners that call
 * the fragment's action methods. Views that only carry a listener, the back and ID card buttons,
 * are kept here so unbind can detach them. unbind nulls the fragment's fields and removes every
 * listener, and throws if called a second time.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as released.
     */
    private ProfileFragment target;

    /**
     * Views holding listeners, kept only so unbind can detach them.
     */
    private View viewIvUserImage;

    private View viewBtnUpdateProfile;

    private View viewTvBirthday;

    private View viewTvGender;

    private View viewIvBackBtn;

    private View viewBtnIdCart;

    /**
     * Each lookup throws if its id is missing from the layout or the view has the wrong type, so
     * the layout must contain every id used here.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // The user image is both a fragment field and the trigger for picking a profile picture
        // through onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage' and method 'onViewClicked'");
        target.ivUserImage = Utils.castView(view, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
        viewIvUserImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", RegularEditText.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", RegularEditText.class);
        target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", RegularEditText.class);
        // The view with id progressBar goes into customProgressBar, which setProgressState toggles
        // against the update button.
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'customProgressBar'", CustomProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_update_profile, "field 'btnUpdateProfile' and method 'actionUpdate'");
        target.btnUpdateProfile = Utils.castView(view, R.id.btn_update_profile, "field 'btnUpdateProfile'", RegularTextView.class);
        viewBtnUpdateProfile = view;
        // A tap before any profile has loaded reaches actionUpdate, which then does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionUpdate();
            }
        });
        target.edIdCart = Utils.findRequiredViewAsType(source, R.id.ed_id_cart, "field 'edIdCart'", RegularEditText.class);
        // The birthday text doubles as the button that opens the date picker; the gender text
        // below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onActionSetBirthday'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", RegularTextView.class);
        viewTvBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionSetBirthday();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onActionSetGender'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", RegularTextView.class);
        viewTvGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionSetGender();
            }
        });
        target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", RegularEditText.class);
        target.edBankOwner = Utils.findRequiredViewAsType(source, R.id.ed_bank_owner, "field 'edBankOwner'", RegularEditText.class);
        target.edBankShaba = Utils.findRequiredViewAsType(source, R.id.ed_bank_shaba, "field 'edBankShaba'", RegularEditText.class);
        target.edBankCart = Utils.findRequiredViewAsType(source, R.id.ed_bank_cart, "field 'edBankCart'", RegularEditText.class);
        // The back and ID card buttons are not stored on the fragment; only their listeners are
        // needed.
        view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onBackClick'");
        viewIvBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_id_cart, "method 'onActionSelectIDCart'");
        viewBtnIdCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionSelectIDCart();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled.
        ProfileFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Clears every fragment field assigned in the constructor.
        target.ivUserImage = null;
        target.edName = null;
        target.edNumber = null;
        target.edEmail = null;
        target.customProgressBar = null;
        target.btnUpdateProfile = null;
        target.edIdCart = null;
        target.tvBirthday = null;
        target.tvGender = null;
        target.edBankName = null;
        target.edBankOwner = null;
        target.edBankShaba = null;
        target.edBankCart = null;

        // Removing each listener drops its captured reference to the fragment.
        viewIvUserImage.setOnClickListener(null);
        viewIvUserImage = null;
        viewBtnUpdateProfile.setOnClickListener(null);
        viewBtnUpdateProfile = null;
        viewTvBirthday.setOnClickListener(null);
        viewTvBirthday = null;
        viewTvGender.setOnClickListener(null);
        viewTvGender = null;
        viewIvBackBtn.setOnClickListener(null);
        viewIvBackBtn = null;
        viewBtnIdCart.setOnClickListener(null);
        viewBtnIdCart = null;
    }
}
