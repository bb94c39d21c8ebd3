/*
 * Binds TripDetailsFragment's six views by id and sends clicks on the back image to onBackClick;
 * unbind clears those fields and the listener. The back image is stored only here, not on the
 * fragment, so that unbind can detach its listener.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TripDetailsFragment_ViewBinding implements Unbinder {
  private TripDetailsFragment target;

  /**
   * The only reference to the back image, kept so unbind can remove its listener.
   */
  private View viewBackButton;

  public TripDetailsFragment_ViewBinding(final TripDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTripTitle = Utils.findRequiredViewAsType(source, R.id.tv_trip_title, "field 'tvTripTitle'", BoldTextView.class);
    target.tvTripIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_trip_id_title, "field 'tvTripIdTitle'", RegularTextView.class);
    target.ivPassenger = Utils.findRequiredViewAsType(source, R.id.iv_passenger, "field 'ivPassenger'", ImageView.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", BoldTextView.class);
    target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.tv_trip_date, "field 'tvTripDate'", RegularTextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.tv_trip_price, "field 'tvTripPrice'", RegularTextView.class);
    // Looked up only for its click listener, so the message names the method, and a missing id is
    // reported against onBackClick.
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onBackClick'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TripDetailsFragment target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTripTitle = null;
    target.tvTripIdTitle = null;
    target.ivPassenger = null;
    target.tvPassengerName = null;
    target.tvTripDate = null;
    target.tvTripPrice = null;

    // With the listener removed, a late click can't call onBackClick on a fragment whose fields
    // are already null.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
