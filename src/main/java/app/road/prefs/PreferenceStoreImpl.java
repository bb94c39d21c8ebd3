/*
 * Backs PreferenceStore with SharedPreferencesHelper, turning each save into one putString and
 * apply on the helper's editor.
 */
package app.road.prefs;

import javax.inject.Inject;

public class PreferenceStoreImpl extends PreferenceStore {

    private SharedPreferencesHelper helper;

    @Inject
    public PreferenceStoreImpl(SharedPreferencesHelper helper) {
        this.helper = helper;
    }

    @Override
    public void save(String key, String value) {
        helper.putString(key, value);
    }
}
