/*
 * Edit text with a pin-entry look: one underline per allowed character, with each typed character
 * centred over its underline. init removes the background and scales the spacing by screen
 * density. onDraw lays out the slots from the view width without calling the superclass, so it
 * replaces the usual text rendering.
 */
package ir.galretra.driver.view.viewcomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinEntryEditText extends AppCompatEditText {

    /**
     * Gap between underlines, in dp until init multiplies it by density; a negative value makes
     * onDraw use gaps as wide as the lines.
     */
    float lineSpacing = 24;
    float lineLength = 0;
    float textBottomOffset = 8;

    float maxLength;

    public PinEntryEditText(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(0);

        final float scale = context.getResources().getDisplayMetrics().density;

        lineSpacing *= scale;
        textBottomOffset *= scale;

        String namespace = "http://schemas.android.com/apk/res/android";

        // Read from the android namespace, so the standard maxLength attribute sets the slot
        // count; -1 when the attribute is absent.
        maxLength = attrs.getAttributeIntValue(namespace, "maxLength", -1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();

        // A negative spacing makes the gaps as wide as the lines.
        if (lineSpacing < 0) {
            lineLength = availableWidth / (maxLength * 2 - 1);
        } else {
            // Example: width 300 px, no padding, maxLength 4 and spacing 24 px give (300 - 24 * 3)
            // / 4 = 57 px per line.
            lineLength = (availableWidth - (lineSpacing * (maxLength - 1))) / maxLength;
        }

        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();

        Editable text = getText();

        int textLength = text.length();

        float[] textWidths = new float[textLength];

        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < maxLength; i++) {

            canvas.drawLine(startX, bottom, startX + lineLength, bottom, getPaint());

            if (getText().length() > i) {
                // Centres the glyph by subtracting half its measured width from the slot's
                // midpoint, and places its baseline textBottomOffset above the underline.
                canvas.drawText(text, i, i + 1, startX + (lineLength / 2) - (textWidths[i] / 2), bottom - textBottomOffset, getPaint());
            }
            if (lineSpacing < 0) {
                startX += (lineLength * 2);
            } else {
                startX += lineLength + lineSpacing;
            }
        }
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
