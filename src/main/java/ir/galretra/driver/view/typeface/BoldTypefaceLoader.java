/*
 * Loads the bold typeface from the app's font assets; TypefaceCache calls it on first request and
 * reuses the result.
 */
package ir.galretra.driver.view.typeface;

import android.content.Context;
import android.graphics.Typeface;

public class BoldTypefaceLoader implements FontProvider {

  private Context context;

  public BoldTypefaceLoader(Context context) {
    this.context = context;
  }


  public Typeface createBoldTypeface() {
    return Typeface.createFromAsset(context.getAssets(), FontPaths.fontPath("iransansmobile_bold"));
  }
}
