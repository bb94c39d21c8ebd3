/*
 * Declares the singleton-scoped graph that combines the profile and network modules and exposes
 * only the trip accept service.
 */
package app.network.profile;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.TripAcceptService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ProfileModule.class, NetworkModule.class})
public interface ProfileComponent {

    TripAcceptService getTripAcceptService();

}
