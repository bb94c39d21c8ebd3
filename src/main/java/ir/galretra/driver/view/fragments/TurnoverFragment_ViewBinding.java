/*
 * Binds TurnoverFragment's list, progress bar, empty message and toolbar title by id, and sends
 * back-image clicks to onBackClick. unbind sets the four fields to null, detaches the listener,
 * and throws if it is called a second time.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TurnoverFragment_ViewBinding implements Unbinder {
  private TurnoverFragment target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View viewBackButton;

  public TurnoverFragment_ViewBinding(final TurnoverFragment target, View source) {
    this.target = target;

    View view;
    // Uses the same ids as TripsFragment_ViewBinding because both fragments inflate
    // trips_fragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomProgressBar.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", BoldTextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", RegularTextView.class);
    // Looked up only for its click listener, so a missing id is reported against onBackClick.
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
    TurnoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.tvEmptyMsg = null;
    target.tvToolbarTitle = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
