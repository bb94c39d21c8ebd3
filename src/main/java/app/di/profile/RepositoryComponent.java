/*
 * Declares the Dagger component that combines RepositoryModule and NetworkModule and hands out the
 * UserProfileRepository they build.
 */
package app.di.profile;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.UserProfileRepository;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                RepositoryModule.class,
                NetworkModule.class,
        }
)
public interface RepositoryComponent {
    UserProfileRepository repository();
}
