/*
 * Exposes the cached NavigationRepository as the one entry point of a graph built from
 * MapPolylineModule and NetworkModule.
 */
package network;

import dagger.Component;

import app.network.repo.NavigationRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {MapPolylineModule.class, app.di.network.NetworkModule.class})
public interface NetworkComponent {

    NavigationRepository getService();
}
