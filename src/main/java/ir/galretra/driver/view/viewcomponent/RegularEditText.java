/*
 * Edit text with no background that uses the cached regular typeface and can take start, end, top
 * and bottom icons from custom XML attributes. The attribute-set constructors load the icons first
 * and then apply the font. The context-only constructor has no attributes, so it only applies the
 * font.
 */
package ir.galretra.driver.view.viewcomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.appcompat.content.res.AppCompatResources;

import ir.galretra.driver.view.typeface.TypefaceCache;

import taxi.hailo.driver.R;

public class RegularEditText extends AppCompatEditText {

    public RegularEditText(Context context) {
        super(context);
        applyRegularFont();
    }

    private void loadDrawables(Context context, AttributeSet attrs) {
        // A null attrs leaves the compound drawables untouched.
        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextViewAndEditText);
            Drawable start = null;
            Drawable end = null;
            Drawable top = null;
            Drawable bottom = null;

            // From Lollipop on, the TypedArray resolves the drawables itself; older versions read
            // resource ids and resolve them through AppCompatResources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                start = typedArray.getDrawable(R.styleable.CustomTextViewAndEditText_startDrawable);
                end = typedArray.getDrawable(R.styleable.CustomTextViewAndEditText_endDrawable);
                top = typedArray.getDrawable(R.styleable.CustomTextViewAndEditText_topDrawable);
                bottom = typedArray.getDrawable(R.styleable.CustomTextViewAndEditText_bottomDrawable);
            } else {
                // -1 marks an attribute that was not set, so that side stays null.
                int drawableStart = typedArray.getResourceId(R.styleable.CustomTextViewAndEditText_startDrawable, -1);
                int drawableEnd = typedArray.getResourceId(R.styleable.CustomTextViewAndEditText_endDrawable, -1);
                int drawableTop = typedArray.getResourceId(R.styleable.CustomTextViewAndEditText_topDrawable, -1);
                int drawableBottom = typedArray.getResourceId(R.styleable.CustomTextViewAndEditText_bottomDrawable, -1);

                if (drawableStart != -1) {
                    start = AppCompatResources.getDrawable(context, drawableStart);
                }
                if (drawableEnd != -1) {
                    end = AppCompatResources.getDrawable(context, drawableEnd);
                }
                if (drawableTop != -1) {
                    top = AppCompatResources.getDrawable(context, drawableTop);
                }
                if (drawableBottom != -1) {
                    bottom = AppCompatResources.getDrawable(context, drawableBottom);
                }
            }

            // The relative setter takes start, top, end, bottom in that order, so start and end
            // follow layout direction; a null side shows no drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);

            // Don't forget this
            typedArray.recycle();
        }
    }

    private void applyRegularFont() {
        // Setting the background to null removes the default edit-text background, so only the
        // text and any icons are drawn.
        clearBackground();
        setTypeface(TypefaceCache.getInstance().getRegularTypeface(getContext()));
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables(context, attrs);
        applyRegularFont();
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawables(context, attrs);
        applyRegularFont();
    }

    private void clearBackground() {
        setBackground(null);
    }
}
