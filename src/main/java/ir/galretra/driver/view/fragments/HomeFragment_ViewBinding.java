package ir.galretra.driver.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

/**
 * HomeFragment_ViewBinding is a class that implements the Unbinder
 * interface to manage the view bindings for the HomeFragment class.
 * It binds various views defined in the layout to the corresponding
 * fields in the HomeFragment class, facilitating easy access to views
 * and simplifying view management in the fragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Used only to reject a second unbind. The listeners capture the constructor parameter, not this
   * field.
   */
  private HomeFragment target; // The target fragment that will be bound to the views.

  private View viewPaymentHistory; // View reference for payment history.
  private View viewMap; // View reference for map layout.
  private View viewTravels; // View reference for travels layout.
  private View viewMenuBtn; // View reference for menu button.
  private View viewAvailable; // View reference for available button.
  private View viewOutOfReach; // View reference for out-of-reach button.
  private View viewRefreshWallet; // View reference for refreshing the wallet.

  /**
   * Constructor that initializes the bindings between the views in the
   * layout and the fields in the HomeFragment class.
   *
   * @param target The HomeFragment instance that will be bound to the views.
   * @param source The view from which the bindings will be created.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target; // Assigns the target fragment.

    View view;

    // Binds linear layout for payment history and sets a click listener.
    view = Utils.findRequiredView(source,
            R.id.lyt_payment_history, "field 'lytPaymentHistory' and method 'actionHome'");
    // castView throws if the view is not a LinearLayout. The same view is both the field and the
    // click source.
    target.lytPaymentHistory = Utils.castView(view,
            R.id.lyt_payment_history, "field 'lytPaymentHistory'", LinearLayout.class);
    // Only views with click listeners are kept here, so unbind can detach them. lytRate below has
    // no listener and is not stored.
    viewPaymentHistory = view; // Store the reference to the payment history layout.
    // The debouncing listener ignores repeat clicks until the main thread has re-enabled it, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three layouts call actionHome, which tells them apart by v's id.
        target.actionHome(v); // Notify the fragment of the layout click.
      }
    });

    // Binds the rate layout.
    target.lytRate = Utils.findRequiredViewAsType(source, R.id.lyt_rate, "field 'lytRate'", LinearLayout.class);
    // Binds map layout and sets a click listener.
    view = Utils.findRequiredView(source, R.id.lyt_map, "field 'lytMap' and method 'actionHome'");
    target.lytMap = Utils.castView(view, R.id.lyt_map, "field 'lytMap'", LinearLayout.class);
    viewMap = view; // Store the reference to the map layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionHome(v); // Notify the fragment of the layout click.
      }
    });

    // Binds travels layout and sets a click listener.
    view = Utils.findRequiredView(source, R.id.lyt_travels, "field 'lytTravels' and method 'actionHome'");
    target.lytTravels = Utils.castView(view, R.id.lyt_travels, "field 'lytTravels'", LinearLayout.class);
    viewTravels = view; // Store the reference to the travels layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionHome(v); // Notify the fragment of the layout click.
      }
    });

    // Binds the menu button and sets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_menu_btn, "field 'ivMenuBtn' and method 'onBackClick'");
    target.ivMenuBtn = Utils.castView(view, R.id.iv_menu_btn, "field 'ivMenuBtn'", AppCompatImageView.class);
    viewMenuBtn = view; // Store the reference to the menu button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(); // Notify the fragment of the menu button click.
      }
    });
    // Binds available text and circle elements.
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", RegularTextView.class);
    // findRequiredView returns a plain View, so no type check applies to the circle and state
    // views.
    target.circleAvailable = Utils.findRequiredView(source, R.id.circle_available, "field 'circleAvailable'");
    target.stateAvailable = Utils.findRequiredView(source, R.id.state_available, "field 'stateAvailable'");

    // Binds available button and sets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_available, "field 'btnAvailable' and method 'onViewClicked'");
    target.btnAvailable = Utils.castView(view, R.id.btn_available, "field 'btnAvailable'", ConstraintLayout.class);
    viewAvailable = view; // Store the reference to the available button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both availability buttons pass v so that onViewClicked(View) can switch on its id.
        target.onViewClicked(v); // Notify the fragment of the button click.
      }
    });
    // Binds out-of-reach text and circle elements.
    target.tvOutOfReach = Utils.findRequiredViewAsType(source, R.id.tv_out_of_reach, "field 'tvOutOfReach'", RegularTextView.class);
    target.circleOutOfReach = Utils.findRequiredView(source, R.id.circle_out_of_reach, "field 'circleOutOfReach'");
    target.stateOutOfReach = Utils.findRequiredView(source, R.id.state_out_of_reach, "field 'stateOutOfReach'");

    // Binds out-of-reach button and sets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_out_of_reach, "field 'btnOutOfReach' and method 'onViewClicked'");
    target.btnOutOfReach = Utils.castView(view, R.id.btn_out_of_reach, "field 'btnOutOfReach'", ConstraintLayout.class);
    viewOutOfReach = view; // Store the reference to the out-of-reach button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v); // Notify the fragment of the button click.
      }
    });
    // Binds location tracking text and circle elements.
    target.tvLocationTracking = Utils.findRequiredViewAsType(source, R.id.tv_location_tracking, "field 'tvLocationTracking'", RegularTextView.class);
    target.circleLocationTracking = Utils.findRequiredView(source, R.id.circle_location_tracking, "field 'circleLocationTracking'");

    // Binds driver location text.
    target.tvDriverLocation = Utils.findRequiredViewAsType(source, R.id.tv_driver_location, "field 'tvDriverLocation'", RegularTextView.class);
    // Binds top and bottom panels.
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.top_panel, "field 'topPanel'", LinearLayout.class);
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'bottomPanel'", LinearLayout.class);

    // Binds the out-of-reach message text.
    target.tvOutOfReachMsg = Utils.findRequiredViewAsType(source, R.id.tv_out_of_reach_msg, "field 'tvOutOfReachMsg'", RegularTextView.class);
    // Binds account wallet text.
    target.tvAccountWallet = Utils.findRequiredViewAsType(source, R.id.tv_account_wallet, "field 'tvAccountWallet'", BoldTextView.class);

    // Binds user rate text.
    target.tvUserRate = Utils.findRequiredViewAsType(source, R.id.tv_user_rate, "field 'tvUserRate'", RegularTextView.class);
    // Binds server state text and circle elements.
    target.tvServerState = Utils.findRequiredViewAsType(source, R.id.tv_server_state, "field 'tvServerState'", RegularTextView.class);
    target.circleServerState = Utils.findRequiredView(source, R.id.circle_server_state, "field 'circleServerState'");

    // Binds refresh wallet button and sets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh_Wallet, "method 'onViewClicked'");
    // The refresh button has no fragment field. It calls the no-argument onViewClicked, separate
    // from the availability handler.
    viewRefreshWallet = view; // Store the reference to the refresh wallet button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(); // Notify the fragment of the button click.
      }
    });
  }

  /**
   * Clears all view bindings and click listeners to prevent memory leaks.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target; // Get the current target.
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); // Check if bindings are already cleared.
    this.target = null; // Clear the target.

    // After this the fragment's view fields are null. Code touching them must run only while the
    // binding is active.
    target.lytPaymentHistory = null; target.lytRate = null; target.lytMap = null; target.lytTravels = null; // Clear references.
    target.ivMenuBtn = null; target.tvAvailable = null; target.circleAvailable = null; target.stateAvailable = null;
    target.btnAvailable = null; target.tvOutOfReach = null; target.circleOutOfReach = null; target.stateOutOfReach = null;
    target.btnOutOfReach = null; target.tvLocationTracking = null; target.circleLocationTracking = null;
    target.tvDriverLocation = null; target.topPanel = null; target.bottomPanel = null; target.tvOutOfReachMsg = null;
    target.tvAccountWallet = null; target.tvUserRate = null; target.tvServerState = null; target.circleServerState = null;

    // The listeners hold the constructor's target directly, so removing them is what detaches the
    // fragment from these views.
    viewPaymentHistory.setOnClickListener(null); viewPaymentHistory = null; // Remove click listeners.
    viewMap.setOnClickListener(null); viewMap = null; // Remove click listeners.
    viewTravels.setOnClickListener(null); viewTravels = null; // Remove click listeners.
    viewMenuBtn.setOnClickListener(null); viewMenuBtn = null; // Remove click listeners.
    viewAvailable.setOnClickListener(null); viewAvailable = null; // Remove click listeners.
    viewOutOfReach.setOnClickListener(null); viewOutOfReach = null; // Remove click listeners.
    viewRefreshWallet.setOnClickListener(null); viewRefreshWallet = null; // Remove click listeners.
  }
}
