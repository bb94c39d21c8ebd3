/*
 * Connects TripAlertFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and routes clicks on both trip buttons to
 * onViewClicked, and unbind undoes all of this. ButterKnife.bind in the fragment's onCreateView
 * builds this object, and the fragment's onDestroyView calls unbind.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TripAlertFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private TripAlertFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view object.
   */
  private View viewCancelTrip;

  private View viewAcceptTrip;

  public TripAlertFragment_ViewBinding(final TripAlertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", RegularTextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.tv_trip_price, "field 'tvTripPrice'", BoldTextView.class);
    target.tvTripArrival = Utils.findRequiredViewAsType(source, R.id.tv_trip_arrival, "field 'tvTripArrival'", RegularTextView.class);
    target.circleDeparture = Utils.findRequiredView(source, R.id.circleDeparture, "field 'circleDeparture'");
    target.tvTripDeparture = Utils.findRequiredViewAsType(source, R.id.tv_trip_departure, "field 'tvTripDeparture'", RegularTextView.class);
    // Looked up as a plain View first because the same view also needs a click listener, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_cancel_trip, "field 'btnCancelTrip' and method 'onViewClicked'");
    target.btnCancelTrip = Utils.castView(view, R.id.btn_cancel_trip, "field 'btnCancelTrip'", RegularTextView.class);
    viewCancelTrip = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_trip, "field 'btnAcceptTrip' and method 'onViewClicked'");
    target.btnAcceptTrip = Utils.castView(view, R.id.btn_accept_trip, "field 'btnAcceptTrip'", RegularTextView.class);
    viewAcceptTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomProgressBar.class);
    target.tvTripCommissionPrice = Utils.findRequiredViewAsType(source, R.id.tv_trip_commission_price, "field 'tvTripCommissionPrice'", RegularTextView.class);
    target.tvTripCash = Utils.findRequiredViewAsType(source, R.id.tv_trip_cash_price, "field 'tvTripCash'", RegularTextView.class);
    target.tvTripTimeDate = Utils.findRequiredViewAsType(source, R.id.date_time_text, "field 'tvTripTimeDate'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    TripAlertFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvTripPrice = null;
    target.tvTripArrival = null;
    target.circleDeparture = null;
    target.tvTripDeparture = null;
    target.btnCancelTrip = null;
    target.btnAcceptTrip = null;
    target.progressBar = null;
    target.tvTripCommissionPrice = null;
    target.tvTripCash = null;
    target.tvTripTimeDate = null;

    // Removing the listeners keeps late clicks from reaching the fragment after its view fields
    // are null.
    viewCancelTrip.setOnClickListener(null);
    viewCancelTrip = null;
    viewAcceptTrip.setOnClickListener(null);
    viewAcceptTrip = null;
  }
}
