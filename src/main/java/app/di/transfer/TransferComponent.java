/*
 * Declares a singleton-scoped graph built from TransferModule and NetworkModule whose only exposed
 * object is the LookupUserProfileRepository.
 */
package app.di.transfer;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.LookupUserProfileRepository;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                TransferModule.class,
                NetworkModule.class,
        }
)
public interface TransferComponent {
    LookupUserProfileRepository transferService();
}
