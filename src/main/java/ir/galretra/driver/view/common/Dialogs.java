package ir.galretra.driver.view.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import c.d.a.b_2;

import ir.galretra.driver.view.typeface.TypefaceCache;

import taxi.hailo.driver.R;

/**
 * Static dialog and toast helpers. All yes/cancel prompts go through one builder setup with the
 * same font, labels and colours.
 */
public class Dialogs {

    /**
     * Routes through showCustomToast, so every toast uses the custom layout and top placement.
     */
    public static void showToast(Context context, String message) {
        showCustomToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showCancelTripDialog(Context context, b_2.k onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.cancel_trip_msg), onConfirmListener);
    }

    public static void showExitDialog(Context context, b_2.k onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.exit_dialog_msg), onConfirmListener);
    }

    public static void showLogoutDialog(Context context, b_2.k onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.log_out_msg), onConfirmListener);
    }

    /**
     * Same yes/cancel prompt as showConfirmDialog, but the message is given as a string resource
     * id instead of resolved text.
     */
    public static void showNewVersionDialog(Context context, b_2.k onConfirmListener) {
        b_2.j builder = new b_2.j(context);
        builder.a(TypefaceCache.getInstance().getRegularTypeface(context)).
                a(R.string.new_version_msg).
                e(R.string.yes).
                c(R.string.cancel).
                d(R.color.green_700).
                b(R.color.text_gray).
                a(onConfirmListener).
                b();
    }

    public static void showPermissionDialog(Context context, b_2.k onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.get_permission_grant_dialog_text), onConfirmListener);
    }

    /**
     * Inflated with a null parent because a toast view has no container. Layout params come from
     * the layout itself.
     */
    private static void showCustomToast(Context context, String customMessage, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        TextView text = view.findViewById(butterknife.R.id.text);
        text.setText(customMessage);
        Toast toast = new Toast(context);
        toast.setView(view);
        int verticalOffSet = 250;
        // The offset is in pixels, so its visible distance from the top varies with screen
        // density.
        toast.setGravity(Gravity.TOP, 0, verticalOffSet);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showAcceptTripDialog(Context context, b_2.k onConfirmListener) {
        showConfirmDialog(context, context.getString(R.string.accept_trip_dialog_msg), onConfirmListener);
    }

    /**
     * Shared body of the yes/cancel prompts. The message is already-resolved text, and the
     * listener goes to the builder unchanged.
     */
    private static void showConfirmDialog(Context context, String message, b_2.k onConfirmListener) {
        b_2.j builder = new b_2.j(context);
        builder.a(TypefaceCache.getInstance().getRegularTypeface(context)).
                a(message).
                e(R.string.yes).
                d(R.color.green_700).
                c(R.string.cancel).
                b(R.color.text_gray).
                a(onConfirmListener).
                b();
    }

}
