/*
 * Declares how the credit objects are made: the use case wraps ApiContent, and the repository
 * combines that use case with a CallbackObserver.
 */
package app.di.content.item;

import dagger.Module;
import dagger.Provides;

import app.network.repo.CreditRepository;
import app.usecase.remote.IncreaseCreditUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class ItemModule {
    /**
     * Singleton takes effect through the component's DoubleCheck wrapping, so within one component
     * a single use case is built and reused.
     */
    @Provides
    @Singleton
    IncreaseCreditUseCase provideCache(ApiContent apiContent) {
        return new IncreaseCreditUseCase(apiContent);
    }

    @Provides
    @Singleton
    CreditRepository provideItemRepository(IncreaseCreditUseCase increaseCreditUseCase, CallbackObserver callbackObserver) {
        return new CreditRepository(increaseCreditUseCase, callbackObserver);
    }
}
