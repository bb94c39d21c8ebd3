/*
 * Progress bar that can switch its background to the whiteTransparent color resource on request.
 * Each of its four constructors calls init, which has an empty body.
 */
package ir.galretra.driver.view.viewcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import taxi.hailo.driver.R;

public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    public void setTransparentBackground() {
        // Runs only when called explicitly; the color replaces the view's whole background.
        setBackgroundColor(getContext().getResources().getColor(R.color.whiteTransparent));
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
