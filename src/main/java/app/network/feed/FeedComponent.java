/*
 * Declares a singleton-scoped Dagger graph from FeedModule and NetworkModule that exposes the
 * FcmIdUpdateService.
 */
package app.network.feed;

import dagger.Component;

import app.network.repo.FcmIdUpdateService;
import app.di.network.NetworkModule;

import javax.inject.Singleton;

@Component(modules = {FeedModule.class, NetworkModule.class})
@Singleton
public interface FeedComponent {
  FcmIdUpdateService getRepository();
}
