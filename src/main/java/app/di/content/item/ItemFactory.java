/*
 * Supplies a CreditRepository by resolving an IncreaseCreditUseCase and a CallbackObserver from
 * their providers and passing both to ItemModule.provideItemRepository. The providers are only
 * stored at construction and are resolved when get runs, so creating the factory builds nothing.
 */
package app.di.content.item;

import app.network.repo.CreditRepository;
import app.usecase.remote.IncreaseCreditUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class ItemFactory implements Factory<CreditRepository> {
    private final ItemModule module;
    private final Provider<IncreaseCreditUseCase> increaseCreditUseCaseProvider;
    private final Provider<CallbackObserver> callbackProvider;

    public ItemFactory(ItemModule module, Provider<IncreaseCreditUseCase> increaseCreditUseCaseProvider, Provider<CallbackObserver> callbackProvider) {
        this.module = module;
        this.increaseCreditUseCaseProvider = increaseCreditUseCaseProvider;
        this.callbackProvider = callbackProvider;
    }

    public static Factory<CreditRepository> create(ItemModule module, Provider<IncreaseCreditUseCase> increaseCreditUseCaseProvider, Provider<CallbackObserver> callbackProvider) {
        return new ItemFactory(module, increaseCreditUseCaseProvider, callbackProvider);
    }

    @Override
    public CreditRepository get() {
        // Arguments are fetched left to right, use case before observer. A null repository
        // triggers a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideItemRepository(increaseCreditUseCaseProvider.get(), callbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
