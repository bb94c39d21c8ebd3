package app.di.content.item;

import dagger.Module;
import dagger.Provides;

import app.network.repo.CreditRepository;
import app.usecase.remote.IncreaseCreditUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

/**
 * Both bindings are scoped, so one component builds each object at most once and shares it.
 */
@Module
public class ItemModule {
    @Provides
    @Singleton
    IncreaseCreditUseCase provideCache(ApiContent store) {
        return new IncreaseCreditUseCase(store);
    }

    @Provides
    @Singleton
    CreditRepository provideItemRepository(IncreaseCreditUseCase store, CallbackObserver callbackObserver) {
        return new CreditRepository(store, callbackObserver);
    }
}
