package ir.galretra.driver.view.typeface;

import android.content.Context;
import android.graphics.Typeface;

public class RegularTypefaceLoader implements FontProvider {

  private Context context;

  public RegularTypefaceLoader(Context context) {
    this.context = context;
  }

  /**
   * Reads fonts/iransansmobile.ttf again on every call; TypefaceCache keeps the first result.
   */
  public Typeface createRegularTypeface() {
    Typeface regularTypeface =
        Typeface.createFromAsset(context.getAssets(), FontPaths.fontPath("iransansmobile"));
    return regularTypeface;
  }
}
