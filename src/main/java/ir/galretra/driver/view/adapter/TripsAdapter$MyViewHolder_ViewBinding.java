/*
 * Fills and clears the four view fields of a TripsAdapter.MyViewHolder. The constructor looks up
 * each field's view in source by its id and requires the view to exist with the given type. unbind
 * drops the holder reference and sets the same four fields back to null.
 */
package ir.galretra.driver.view.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TripsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TripsAdapter.MyViewHolder target;

  public TripsAdapter$MyViewHolder_ViewBinding(TripsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // stated class; the quoted field name is used in that error message.
    target.tvArrivalAndDeparture = Utils.findRequiredViewAsType(source, R.id.tv_arrival_and_departure, "field 'tvArrivalAndDeparture'", RegularTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RegularTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", RegularTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TripsAdapter.MyViewHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArrivalAndDeparture = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.ivIcon = null;
  }
}
