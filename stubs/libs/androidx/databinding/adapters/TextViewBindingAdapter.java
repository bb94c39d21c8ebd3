/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter from
 * androidx.databinding:databinding-adapters 3.5.3, which the registries do not serve. Only the
 * adapter for android:text that the app's bindings call.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same characters, so that a rebind does not
     * reset the cursor or selection of an unchanged text. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        CharSequence newText = text == null ? "" : text;
        if (oldText != null && TextUtils.equals(oldText.toString(), newText.toString())) {
            return;
        }
        view.setText(text);
    }
}
