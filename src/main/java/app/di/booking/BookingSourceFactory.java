/*
 * Turns BookingModule.provideBookingSource into a Dagger Factory: each get fetches the ApiContent,
 * builds a SetAvailableDriverUseCase through the module, and rejects a null result with
 * NullPointerException. Nothing is cached here.
 */
package app.di.booking;

import app.usecase.remote.SetAvailableDriverUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class BookingSourceFactory implements Factory<SetAvailableDriverUseCase> {
    public BookingSourceFactory(BookingModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<SetAvailableDriverUseCase> create(BookingModule module, Provider<ApiContent> apiContentProvider) {
        return new BookingSourceFactory(module, apiContentProvider);
    }

    @Override
    public SetAvailableDriverUseCase get() {
        SetAvailableDriverUseCase bookingSource = module.provideBookingSource(apiContentProvider.get());
        return Preconditions.checkNotNull(bookingSource, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Declared after the methods, which Java allows; the constructor still assigns both final
     * fields before any get call.
     */
    private final BookingModule module;

    private final Provider<ApiContent> apiContentProvider;
}
