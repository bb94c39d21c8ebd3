/*
 * Builds the app's custom toasts and its yes/cancel dialogs. Each confirm variant only supplies a
 * string to showConfirmDialog, which applies the regular typeface, a green yes button and a gray
 * cancel button. The caller's ButtonCallback is passed straight through, so the caller decides
 * what each button does. showNewVersionDialog repeats the same builder chain but passes a resource
 * id for its content. Every toast goes through showCustomToast.
 */
package ir.galretra.driver.view.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.galretra.driver.view.typeface.TypefaceCache;

import taxi.hailo.driver.R;

public class Dialogs {

    /**
     * Always uses the short duration; no public method shows a long custom toast.
     */
    public static void showToast(Context context, String message) {
        showCustomToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showCancelTripDialog(Context context, MaterialDialog.ButtonCallback onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.cancel_trip_msg), onConfirmListener);
    }

    public static void showExitDialog(Context context, MaterialDialog.ButtonCallback onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.exit_dialog_msg), onConfirmListener);
    }

    public static void showLogoutDialog(Context context, MaterialDialog.ButtonCallback onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.log_out_msg), onConfirmListener);
    }

    public static void showNewVersionDialog(Context context, MaterialDialog.ButtonCallback onConfirmListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Both typeface slots of the builder receive the same regular typeface, as in
        // showConfirmDialog.
        builder.typeface(TypefaceCache.getInstance().getRegularTypeface(context), TypefaceCache.getInstance().getRegularTypeface(context)).
                content(R.string.new_version_msg).
                positiveText(R.string.yes).
                negativeText(R.string.cancel).
                positiveColorRes(R.color.green_700).
                negativeColorRes(R.color.text_gray).
                callback(onConfirmListener).
                show();
    }

    public static void showPermissionDialog(Context context, MaterialDialog.ButtonCallback onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.get_permission_grant_dialog_text), onConfirmListener);
    }

    /**
     * Inflates layout_custom_toast without a parent because the toast owns the view; the layout
     * must contain a TextView with id text.
     */
    private static void showCustomToast(Context context, String customMessage, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        TextView text = view.findViewById(R.id.text);
        text.setText(customMessage);
        Toast toast = new Toast(context);
        toast.setView(view);
        // The toast sits 250 pixels below the top edge rather than in its default position.
        int verticalOffSet = 250;
        toast.setGravity(Gravity.TOP, 0, verticalOffSet);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showAcceptTripDialog(Context context, MaterialDialog.ButtonCallback onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.accept_trip_dialog_msg), onConfirmListener);
    }

    /**
     * The dialog is shown immediately and not returned, so callers can react only through
     * onConfirmListener.
     */
    private static void showConfirmDialog(Context context, String message, MaterialDialog.ButtonCallback onConfirmListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.typeface(TypefaceCache.getInstance().getRegularTypeface(context), TypefaceCache.getInstance().getRegularTypeface(context)).
                content(message).
                positiveText(R.string.yes).
                positiveColorRes(R.color.green_700).
                negativeText(R.string.cancel).
                negativeColorRes(R.color.text_gray).
                callback(onConfirmListener).
                show();
    }

}
