/*
 * Marker interface with no methods, implemented by the bold and regular typeface loaders.
 */
package ir.galretra.driver.view.typeface;

public interface FontProvider {
}
