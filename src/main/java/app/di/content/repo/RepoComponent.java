/*
 * Declares the singleton-scoped component, built from RepoModule and NetworkModule, whose single
 * method hands out the AppVersionRepository.
 */
package app.di.content.repo;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.AppVersionRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RepoModule.class, NetworkModule.class})
public interface RepoComponent {
    AppVersionRepository getContentRepository();
}
