/*
 * Binds TripsFragment's list, progress bar and empty message by id and routes back-image clicks to
 * onBackClick. unbind sets those three fields to null, removes the listener, and throws if it is
 * called a second time.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;

import taxi.hailo.driver.R;

public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  /**
   * Held only here so that unbind can remove the back image's listener.
   */
  private View viewBackButton;

  public TripsFragment_ViewBinding(final TripsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomProgressBar.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", BoldTextView.class);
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
    TripsFragment target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.tvEmptyMsg = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
