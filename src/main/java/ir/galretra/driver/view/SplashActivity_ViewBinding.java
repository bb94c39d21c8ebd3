package ir.galretra.driver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.CustomProgressBar;

import taxi.hailo.driver.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.prSplash = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'prSplash'", CustomProgressBar.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prSplash = null;
    target.tvCopyright = null;
  }
}
