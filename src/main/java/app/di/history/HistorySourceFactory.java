/*
 * Turns HistoryModule.provideHistorySource into a Dagger Factory: each get fetches the ApiContent,
 * has the module build a TripCanceledAfterAcceptUseCase from it, and throws NullPointerException
 * if the module returns null. No caching happens here.
 */
package app.di.history;

import app.usecase.remote.TripCanceledAfterAcceptUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class HistorySourceFactory implements Factory<TripCanceledAfterAcceptUseCase> {
    public HistorySourceFactory(HistoryModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<TripCanceledAfterAcceptUseCase> create(HistoryModule module, Provider<ApiContent> apiContentProvider) {
        return new HistorySourceFactory(module, apiContentProvider);
    }

    @Override
    public TripCanceledAfterAcceptUseCase get() {
        TripCanceledAfterAcceptUseCase historySource = module.provideHistorySource(apiContentProvider.get());
        return Preconditions.checkNotNull(historySource, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Declared below the methods, which Java allows; the constructor sets both final fields before
     * get can run.
     */
    private final HistoryModule module;

    private final Provider<ApiContent> apiContentProvider;
}
