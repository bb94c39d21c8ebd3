/*
 * Contract for a screen that can reload its data when asked.
 */
package ir.galretra.driver.view.fragments.cars;

public interface Refreshable {
    void reload();
}
