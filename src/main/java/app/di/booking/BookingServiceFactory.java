/*
 * Turns BookingModule.provideBookingService into a Dagger Factory. get asks each of the three
 * providers for its object, in the order source, remote, callback observer, and hands them to the
 * module, which builds the MessageBatchRepository. The factory keeps no instance, so a caller that
 * needs one shared repository must wrap it, as DaggerBookingComponent does with DoubleCheck.
 */
package app.di.booking;

import app.usecase.remote.SetAvailableDriverUseCase;
import app.usecase.remote.UnsetDriverRequest;
import app.network.repo.MessageBatchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class BookingServiceFactory implements Factory<MessageBatchRepository> {
    private final BookingModule module;

    private final Provider<SetAvailableDriverUseCase> bookingSourceProvider;

    private final Provider<UnsetDriverRequest> bookingRemoteProvider;

    /**
     * Holds the CallbackObserver provider; DaggerBookingComponent fills it from ApiHelperFactory.
     */
    private final Provider<CallbackObserver> apiSessionProvider;

    public BookingServiceFactory(BookingModule module, Provider<SetAvailableDriverUseCase> bookingSourceProvider, Provider<UnsetDriverRequest> bookingRemoteProvider, Provider<CallbackObserver> apiSessionProvider) {
        this.module = module;
        this.bookingSourceProvider = bookingSourceProvider;
        this.bookingRemoteProvider = bookingRemoteProvider;
        this.apiSessionProvider = apiSessionProvider;
    }

    public static Factory<MessageBatchRepository> create(BookingModule module, Provider<SetAvailableDriverUseCase> bookingSourceProvider, Provider<UnsetDriverRequest> bookingRemoteProvider, Provider<CallbackObserver> apiSessionProvider) {
        return new BookingServiceFactory(module, bookingSourceProvider, bookingRemoteProvider, apiSessionProvider);
    }

    @Override
    public MessageBatchRepository get() {
        MessageBatchRepository bookingService = module.provideBookingService(bookingSourceProvider.get(), bookingRemoteProvider.get(), apiSessionProvider.get());
        // Fails fast with NullPointerException if the module returns null.
        return Preconditions.checkNotNull(bookingService, "Cannot return null from a non-@Nullable @Provides method");
    }
}
