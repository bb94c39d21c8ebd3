package res.attrs.custom;

import taxi.hailo.driver.R;

/**
 * The styleable that RegularEditText reads its compound drawables from.
 */
public final class Styleables {

    // Entries in attr id order: bottom, end, start, top.
    public static final int[] CustomTextViewAndEditText = R.styleable.CustomTextViewAndEditText;

    private Styleables() {
    }
}
