/*
 * Process-wide holder that loads each of the two typefaces on first request and returns the same
 * object on every later call.
 */
package ir.galretra.driver.view.typeface;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceCache {

  private static TypefaceCache instance;

  private static Typeface regularTypeface;
  private static Typeface boldTypeface;

  static {
    instance = new TypefaceCache();
  }

  public static TypefaceCache getInstance() {
    return instance;
  }

  public Typeface getRegularTypeface(Context context) {
    // The Context passed on the first call is the one used for loading; once the field is set,
    // later contexts are ignored.
    if (regularTypeface == null) {
      regularTypeface = new RegularTypefaceLoader(context).createRegularTypeface();
    }

    return regularTypeface;
  }

  public Typeface getBoldTypeface(Context context) {
    if (boldTypeface == null) {
      boldTypeface = new BoldTypefaceLoader(context).createBoldTypeface();
    }

    return boldTypeface;
  }
}
