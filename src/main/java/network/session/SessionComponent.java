/*
 * Exposes the cached RegisterRepository as the one entry point of a graph built from SessionModule
 * and NetworkModule.
 */
package network.session;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.RegisterRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {SessionModule.class, NetworkModule.class})
public interface SessionComponent {
    RegisterRepository getService();
}
