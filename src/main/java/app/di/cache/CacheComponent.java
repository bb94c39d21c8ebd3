/*
 * Declares a singleton graph from CacheModule and NetworkModule that exposes only the
 * LogoutRepository.
 */
package app.di.cache;

import app.network.repo.LogoutRepository;
import app.di.network.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
      CacheModule.class, NetworkModule.class
    })
public interface CacheComponent {

  LogoutRepository logoutRepository();
}
