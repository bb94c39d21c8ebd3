/*
 * Assigns and clears the three text views of a TurnoverAdapter.MyViewHolder. Each view is looked
 * up in source by its id and must exist as a RegularTextView. unbind releases the holder and sets
 * the three fields back to null.
 */
package ir.galretra.driver.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TurnoverAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TurnoverAdapter.MyViewHolder target;

  public TurnoverAdapter$MyViewHolder_ViewBinding(TurnoverAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from source or its view is not a RegularTextView; the quoted
    // field name goes into that error message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", RegularTextView.class);
    target.tvTripCode = Utils.findRequiredViewAsType(source, R.id.tv_trip_code, "field 'tvTripCode'", RegularTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    TurnoverAdapter.MyViewHolder target = this.target;
    // Unbinding twice fails here, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvTripCode = null;
    target.tvDate = null;
  }
}
