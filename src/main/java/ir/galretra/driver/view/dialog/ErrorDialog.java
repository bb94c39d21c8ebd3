package ir.galretra.driver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import taxi.hailo.driver.R;

/**
 * Each show builds a new full-screen dialog with a transparent background. Touches outside it are
 * ignored, so the retry button is the only way shown here to close it.
 */
public class ErrorDialog {

    private Context context;
    private Dialog dialog;

    public ErrorDialog(Context context){
        this.context = context;

    }

    public void show(View.OnClickListener listener){

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_network);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);

        TextView btnTryAgain = dialog.findViewById(R.id.btn_try_again);
        Dialog shown = dialog;

        btnTryAgain.setOnClickListener(view -> {

            // The dialog is dismissed before the callback runs, so a callback that calls show
            // again starts with this one already closed. Each button closes its own dialog.
            shown.dismiss();

            listener.onClick(view);
        });

        dialog.show();

    }

}
