/*
 * Declares a singleton-scoped Dagger graph built from ContentModule and NetworkModule, whose
 * single exposed entry point yields the TurnoverService.
 */
package app.network.content;

import dagger.Component;

import app.network.repo.TurnoverService;
import app.di.network.NetworkModule;

import javax.inject.Singleton;

@Component(modules = {ContentModule.class, NetworkModule.class})
@Singleton
public interface ContentComponent {
  TurnoverService getRepository();
}
