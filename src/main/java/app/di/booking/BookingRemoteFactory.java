/*
 * Wraps BookingModule.provideBookingRemote as a Dagger Factory: each get pulls the current
 * ApiContent from its provider and passes it to the module. No instance is kept here, so any
 * caching must come from whatever wraps this factory.
 */
package app.di.booking;

import app.usecase.remote.UnsetDriverRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class BookingRemoteFactory implements Factory<UnsetDriverRequest> {
    private final BookingModule module;

    private final Provider<ApiContent> apiContentProvider;

    public BookingRemoteFactory(BookingModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<UnsetDriverRequest> create(BookingModule module, Provider<ApiContent> apiContentProvider) {
        return new BookingRemoteFactory(module, apiContentProvider);
    }

    @Override
    public UnsetDriverRequest get() {
        UnsetDriverRequest bookingRemote = module.provideBookingRemote(apiContentProvider.get());
        // A null from the module throws NullPointerException with this message instead of reaching
        // the repository.
        return Preconditions.checkNotNull(bookingRemote, "Cannot return null from a non-@Nullable @Provides method");
    }
}
