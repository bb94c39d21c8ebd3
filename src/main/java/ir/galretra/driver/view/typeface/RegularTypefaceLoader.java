/*
 * Loads the regular typeface from the app's font assets; TypefaceCache calls it on first request
 * and reuses the result afterwards.
 */
package ir.galretra.driver.view.typeface;

import android.content.Context;
import android.graphics.Typeface;

public class RegularTypefaceLoader implements FontProvider {

  private Context context;

  public RegularTypefaceLoader(Context context) {
    this.context = context;
  }

  public Typeface createRegularTypeface() {
    return Typeface.createFromAsset(context.getAssets(), FontPaths.fontPath("iransansmobile"));
  }
}
