/*
 * Declares the Dagger component joining the history and network modules; it exposes one shared
 * TripMessageService per component instance.
 */
package app.di.history;

import dagger.Component;

import app.network.repo.TripMessageService;
import app.di.network.NetworkModule;

import javax.inject.Singleton;

@Component(
        modules = {
                HistoryModule.class
                , NetworkModule.class
        }
)
@Singleton
public interface HistoryComponent {

    public TripMessageService getHistoryService();

}
