/*
 * Abstract string key/value sink used by the profile repositories.
 */
package app.road.prefs;

public abstract class PreferenceStore {

    public abstract void save(String key, String value);
}
