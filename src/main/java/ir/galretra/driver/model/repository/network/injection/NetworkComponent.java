/*
 * Dagger singleton component, built from NetworkModule, that hands out the shared preferences
 * helper and the Gson instance.
 */
package ir.galretra.driver.model.repository.network.injection;

import com.google.gson.Gson;

import dagger.Component;

import app.di.network.NetworkModule;
import app.road.prefs.SharedPreferencesHelper;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class})
public interface NetworkComponent {

  SharedPreferencesHelper getPreferences();

  Gson getGson();
}
