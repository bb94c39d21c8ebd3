/*
 * Text view that applies the cached bold typeface in each constructor, after the superclass has
 * processed any XML attributes, so the bold face replaces a typeface set there.
 */
package ir.galretra.driver.view.viewcomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ir.galretra.driver.view.typeface.TypefaceCache;

public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        super(context);
        applyBoldFont();
    }

    private void applyBoldFont() {
        // All instances share one Typeface object held by TypefaceCache.
        setTypeface(TypefaceCache.getInstance().getBoldTypeface(getContext()));
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldFont();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldFont();
    }
}
