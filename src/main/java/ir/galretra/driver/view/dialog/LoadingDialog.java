/*
 * Builds a full-screen loading dialog with an animated indicator once, in the constructor. show
 * and hide then start and stop the indicator and the dialog together, so one instance can be shown
 * and hidden many times.
 */
package ir.galretra.driver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.wang.avi.AVLoadingIndicatorView;

import taxi.hailo.driver.R;

public class LoadingDialog {

    private Dialog dialog;
    private AVLoadingIndicatorView loadingIndicator;

    public LoadingDialog(Context context){

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_loading);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.whiteTransparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Because the dialog cannot be cancelled, the back button cannot close it, and only hide
        // dismisses it.
        dialog.setCancelable(false);

        loadingIndicator = dialog.findViewById(R.id.avi);
    }

    public void hide(){

        // hide does nothing when the dialog is not showing, so extra calls are harmless.
        if(dialog != null && dialog.isShowing()){

            loadingIndicator.hide();
            dialog.dismiss();
        }
    }

    public void show(){

        dialog.show();
        loadingIndicator.show();
    }

}
