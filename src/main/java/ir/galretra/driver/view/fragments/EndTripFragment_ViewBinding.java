package ir.galretra.driver.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

/**
 * EndTripFragment_ViewBinding is a class that implements the Unbinder
 * interface to manage the view bindings for the EndTripFragment class.
 * It binds the views defined in the layout to the corresponding fields
 * in the EndTripFragment class, facilitating easy access to views
 * and simplifying view management in the fragment.
 */
public class EndTripFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can detect a second call. The click listeners keep their own captured
   * reference to the fragment.
   */
  private EndTripFragment target; // The target fragment that will be bound to the views.

  /**
   * Kept only so unbind can detach its listener. The menu button is not exposed as a fragment
   * field.
   */
  private View viewMenuBtn; // View reference for the menu button.
  private View viewDirection; // View reference for the direction button.
  private View viewEndTrip; // View reference for the end trip button.
  private View viewCallWithSupport; // View reference for the call with support button.

  /**
   * Constructor that initializes the bindings between the views in the
   * layout and the fields in the EndTripFragment class.
   *
   * @param target The EndTripFragment instance that will be bound to the views.
   * @param source The view from which the bindings will be created.
   */
  public EndTripFragment_ViewBinding(EndTripFragment target, View source) {
    this.target = target; // Assigns the target fragment.

    View view;

    // Binds text views.
    target.tvPassengerAddress = Utils.findRequiredViewAsType(source,
            R.id.tv_passenger_address, "field 'tvPassengerAddress'", RegularTextView.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source,
            R.id.tv_passenger_name, "field 'tvPassengerName'", RegularTextView.class);
    target.tvPassengerDepartureAddress = Utils.findRequiredViewAsType(source,
            R.id.tv_passenger_departure_address, "field 'tvPassengerDepartureAddress'", RegularTextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source,
            R.id.tv_trip_price, "field 'tvTripPrice'", RegularTextView.class);
    target.tvCashPrice = Utils.findRequiredViewAsType(source,
            R.id.tv_cash_price, "field 'tvCashPrice'", RegularTextView.class);

    // findRequiredView throws if the id is absent from the inflated layout. The quoted text names
    // the member in that error.
    view = Utils.findRequiredView(source, R.id.iv_menu_btn, "method 'onBackClick'");
    viewMenuBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onBackClick();
          }
      });

      // Direction and end-trip share onViewClicked(View), so the fragment must tell them apart by
      // v's id.
      view = Utils.findRequiredView(source, R.id.btn_direction, "method 'onViewClicked'");
      viewDirection = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });

      view = Utils.findRequiredView(source, R.id.btn_end_trip, "method 'onViewClicked'");
      viewEndTrip = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });

      // This button calls the no-argument onViewClicked instead, so it never reaches the
      // View-based handler.
      view = Utils.findRequiredView(source, R.id.btn_call_with_support, "method 'onViewClicked'");
      viewCallWithSupport = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked();
          }
      });
  }

  /**
   * Clears all view bindings and click listeners
   * to prevent memory leaks.
   */
  @Override
  public void unbind() {
    EndTripFragment target = this.target; // Get the current target.
    // unbind may run only once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); // Check if bindings are already cleared.
    this.target = null; // Clear the target.

    target.tvPassengerAddress = null; target.tvPassengerName = null;
    target.tvPassengerDepartureAddress = null; target.tvTripPrice = null;
    target.tvCashPrice = null; // Clear the reference.

    // The anonymous listeners capture the constructor's target parameter rather than this.target.
    // Detaching them is what releases the fragment from these views.
    viewMenuBtn.setOnClickListener(null); viewMenuBtn = null; // Clear the click listener.
    viewDirection.setOnClickListener(null); viewDirection = null; // Clear the click listener.
    viewEndTrip.setOnClickListener(null); viewEndTrip = null; // Clear the click listener.
    viewCallWithSupport.setOnClickListener(null); viewCallWithSupport = null; // Clear the click listener.
  }
}
