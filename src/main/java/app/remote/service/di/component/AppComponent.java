package app.remote.service.di.component;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.ActiveTripsRepository;

import javax.inject.Singleton;

/**
 * Hands out the active-trips repository. It and its use case are built through their @Inject
 * constructors; NetworkModule supplies ApiContent and CallbackObserver.
 */
@Singleton
@Component(modules = {NetworkModule.class})
public interface AppComponent {
    ActiveTripsRepository getTripService();
}
