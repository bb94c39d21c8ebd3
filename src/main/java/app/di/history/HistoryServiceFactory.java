/*
 * Turns HistoryModule.provideHistoryService into a Dagger Factory. get fetches the use case and
 * then the CallbackObserver from their providers and passes both to the module. It keeps no
 * instance itself; DaggerHistoryComponent wraps it in DoubleCheck to get a single
 * TripMessageService.
 */
package app.di.history;

import app.usecase.remote.TripCanceledAfterAcceptUseCase;
import app.network.repo.TripMessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class HistoryServiceFactory implements Factory<TripMessageService> {
    private final HistoryModule module;

    private final Provider<TripCanceledAfterAcceptUseCase> historySourceProvider;

    /**
     * DaggerHistoryComponent fills this from ApiHelperFactory, which takes only the network
     * module.
     */
    private final Provider<CallbackObserver> apiSessionProvider;

    public HistoryServiceFactory(HistoryModule module, Provider<TripCanceledAfterAcceptUseCase> historySourceProvider, Provider<CallbackObserver> apiSessionProvider) {
        this.module = module;
        this.historySourceProvider = historySourceProvider;
        this.apiSessionProvider = apiSessionProvider;
    }

    public static Factory<TripMessageService> create(HistoryModule module, Provider<TripCanceledAfterAcceptUseCase> historySourceProvider, Provider<CallbackObserver> apiSessionProvider) {
        return new HistoryServiceFactory(module, historySourceProvider, apiSessionProvider);
    }

    @Override
    public TripMessageService get() {
        TripMessageService historyService = module.provideHistoryService(historySourceProvider.get(), apiSessionProvider.get());
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(historyService, "Cannot return null from a non-@Nullable @Provides method");
    }
}
