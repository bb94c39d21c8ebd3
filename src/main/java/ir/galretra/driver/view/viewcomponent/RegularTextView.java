/*
 * Text view that applies the cached regular typeface in each constructor, after the superclass has
 * handled XML attributes, so it replaces any typeface set there. All instances share one Typeface
 * object from TypefaceCache.
 */
package ir.galretra.driver.view.viewcomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ir.galretra.driver.view.typeface.TypefaceCache;

public class RegularTextView extends AppCompatTextView {

  public RegularTextView(Context context) {
    super(context);
    applyRegularFont();
  }

  private void applyRegularFont() {
    setTypeface(TypefaceCache.getInstance().getRegularTypeface(getContext()));
  }

  public RegularTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyRegularFont();
  }

  public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyRegularFont();
  }
}
