/*
 * Declares a singleton graph from RepositoryModule and NetworkModule whose only entry point
 * returns the LoginTokenRepository.
 */
package app.di.repository;

import app.network.repo.LoginTokenRepository;
import app.di.network.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                RepositoryModule.class, NetworkModule.class})
public interface RepositoryComponent {

    LoginTokenRepository loginTokenRepository();

}
