/*
 * Thin wrapper over the app's default SharedPreferences. One editor is reused by every put, and
 * the getters return null, false or 0 for missing keys.
 */
package app.road.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ir.galretra.driver.appconfig.MyApp;

public class SharedPreferencesHelper {
    private SharedPreferences preferences;
    /**
     * Created once; each put calls apply, which updates memory at once and writes to disk in the
     * background.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        editor = preferences.edit();
    }


    public void putString(String key, String value){
        // Passing null as the value removes the key, so a later getString returns null.
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key){
        return preferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    public void putInt(String key, int value){
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key){
        return preferences.getInt(key,0);
    }


}
