/*
 * Stand-in for com.afollestad.material-dialogs:core 0.9.6.0 (MaterialDialog, its Builder and
 * ButtonCallback). The library is served, but it needs the old Android support library, whose
 * resources clash with AndroidX's and cannot load beside the AndroidX that the app uses.
 * Only what the app calls: a yes/cancel confirm dialog on Android's AlertDialog with the given
 * typeface, content, button texts and button colours, calling onPositive and onNegative.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class MaterialDialog extends AlertDialog {

    private final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setMessage(builder.content);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, which) -> {
                if (builder.callback != null) builder.callback.onPositive(this);
            });
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (d, which) -> {
                if (builder.callback != null) builder.callback.onNegative(this);
            });
        }
    }

    /**
     * The buttons and the message view exist only once the dialog has been created, so the
     * typeface and colours are applied after showing.
     */
    @Override
    public void show() {
        super.show();
        TextView message = findViewById(android.R.id.message);
        if (message != null && builder.regularFont != null) message.setTypeface(builder.regularFont);
        styleButton(getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveColorRes);
        styleButton(getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeColorRes);
    }

    private void styleButton(Button button, int colorRes) {
        if (button == null) return;
        if (builder.mediumFont != null) button.setTypeface(builder.mediumFont);
        if (colorRes != 0) button.setTextColor(ContextCompat.getColor(builder.context, colorRes));
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColorRes;
        protected int negativeColorRes;
        protected Typeface mediumFont;
        protected Typeface regularFont;
        protected ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** medium is used for the buttons, regular for the content. */
        public Builder typeface(Typeface medium, Typeface regular) {
            this.mediumFont = medium;
            this.regularFont = regular;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            this.negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColorRes = colorRes;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColorRes = colorRes;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }

    /** Override the buttons you need; the dialog closes itself after either button. */
    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }
}
