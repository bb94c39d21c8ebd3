/*
 * Describes the registration part of the graph: a RegisterUseCase around ApiContent, and a
 * RegisterRepository combining it with a CallbackObserver. Both inputs come from NetworkModule.
 * Each method creates a new object, and @Singleton scoping makes the component keep one.
 */
package network.session;

import dagger.Module;
import dagger.Provides;

import app.network.repo.RegisterRepository;
import app.usecase.remote.RegisterUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class SessionModule {

    @Provides
    @Singleton
    RegisterUseCase provideClient(ApiContent apiContent) {
        return new RegisterUseCase(apiContent);
    }

    @Provides
    @Singleton
    RegisterRepository provideService(RegisterUseCase client,
                                      CallbackObserver adapter) {
        return new RegisterRepository(client, adapter);
    }
}
