package ir.galretra.driver.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

/**
 * GiftFragment_ViewBinding is a class that implements the Unbinder
 * interface to manage the view bindings for the GiftFragment class.
 * It binds the views defined in the layout to the corresponding fields
 * in the GiftFragment class, facilitating easy access to views
 * and simplifying view management in the fragment.
 */
public class GiftFragment_ViewBinding implements Unbinder {
  /**
   * Used only to reject a second unbind. The listeners hold their own captured target.
   */
  private GiftFragment target; // The target fragment that will be bound to the views.

  private View viewShareInviteCode; // View reference for invite code button.
  private View viewBackBtn; // View reference for the back button.

  /**
   * Constructor that initializes the bindings between the views in the
   * layout and the fields in the GiftFragment class.
   *
   * @param target The GiftFragment instance that will be bound to the views.
   * @param source The view from which the bindings will be created.
   */
  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target; // Assigns the target fragment.

    View view;

    // Binds the TextView for the invite code.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // Binds the button for sharing the invite code and sets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_share_invite_code, "field 'btnShareInviteCode' and method 'onViewClicked'");
    // castView throws if the view is not a RegularTextView. The same view serves as both the field
    // and the click source.
    target.btnShareInviteCode = Utils.castView(view, R.id.btn_share_invite_code, "field 'btnShareInviteCode'", RegularTextView.class);
    viewShareInviteCode = view; // Store the reference to the share button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(); // Notify the fragment of the button click.
      }
    });

    // Binds the back button to the fragment's back click method.
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onBackClick'");
    // Stored only so unbind can detach the listener. The back button has no fragment field.
    viewBackBtn = view; // Store the reference to the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(); // Notify the fragment of the back button click.
      }
    });
  }

  /**
   * Clears all view bindings and click listeners
   * to prevent memory leaks.
   */
  @Override
  public void unbind() {
    GiftFragment target = this.target; // Get the current target.
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); // Check if bindings are already cleared.
    this.target = null; // Clear the target.

    target.tvInviteCode = null; target.btnShareInviteCode = null; // Clear references to views.

    // Needed because the anonymous listeners reference the fragment directly, not through
    // this.target.
    viewShareInviteCode.setOnClickListener(null); viewShareInviteCode = null; // Remove click listener from the invite button.
    viewBackBtn.setOnClickListener(null); viewBackBtn = null; // Remove click listener from the back button.
  }
}
