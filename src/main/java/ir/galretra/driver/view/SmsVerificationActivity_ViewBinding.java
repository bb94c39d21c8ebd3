/*
 * Binds SmsVerificationActivity's views and clicks. The constructor looks up each required view by
 * id, assigns the typed field, and attaches debouncing listeners that forward to sendAgainCode,
 * onViewClicked and onBackAction. The clickable views are kept so unbind can detach their
 * listeners.
 */
package ir.galretra.driver.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.PinEntryEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class SmsVerificationActivity_ViewBinding implements Unbinder {
  private SmsVerificationActivity target;

  private View sendRecodeView;

  private View verifyView;

  /**
   * The back button has no activity field, so this is the only reference to it, used to clear its
   * listener.
   */
  private View backView;

  public SmsVerificationActivity_ViewBinding(final SmsVerificationActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this fails with the quoted description,
    // so each field is non-null after construction.
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'customProgressBar'", CustomProgressBar.class);
    target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'edVerifyCode'", PinEntryEditText.class);
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", RegularTextView.class);
    target.tvRepeatSendVerify = Utils.findRequiredViewAsType(source, R.id.tv_repeat_send_verify, "field 'tvRepeatSendVerify'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_recode, "field 'btnSendRecode' and method 'sendAgainCode'");
    target.btnSendRecode = Utils.castView(view, R.id.btn_send_recode, "field 'btnSendRecode'", BoldTextView.class);
    sendRecodeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread's next pass, so a double tap sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendAgainCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", RegularTextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onBackAction'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackAction();
      }
    });
  }

  @Override
  public void unbind() {
    SmsVerificationActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops this binding's references to the views, so the layout
    // can be collected after unbinding.
    target.customProgressBar = null;
    target.edVerifyCode = null;
    target.tvVerification = null;
    target.tvRepeatSendVerify = null;
    target.btnSendRecode = null;
    target.btnVerify = null;

    sendRecodeView.setOnClickListener(null);
    sendRecodeView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
