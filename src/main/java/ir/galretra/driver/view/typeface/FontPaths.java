/*
 * Builds an asset path: "x" becomes "fonts/x.ttf".
 */
package ir.galretra.driver.view.typeface;

public class FontPaths {

  public static String fontPath(String fontName) {
    return "fonts/" + fontName + ".ttf";
  }
}
