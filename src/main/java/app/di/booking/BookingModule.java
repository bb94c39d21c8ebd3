/*
 * Supplies the booking objects to Dagger: two request objects are each built on the shared
 * ApiContent, then both are combined with a CallbackObserver into the MessageBatchRepository.
 */
package app.di.booking;

import dagger.Module;
import dagger.Provides;

import app.usecase.remote.SetAvailableDriverUseCase;
import app.usecase.remote.UnsetDriverRequest;
import app.network.repo.MessageBatchRepository;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class BookingModule {

    @Provides
    @Singleton
    SetAvailableDriverUseCase provideBookingSource(ApiContent apiContent) {
        return new SetAvailableDriverUseCase(apiContent);
    }

    @Provides
    @Singleton
    UnsetDriverRequest provideBookingRemote(ApiContent apiContent) {
        return new UnsetDriverRequest(apiContent);
    }

    /**
     * Needs both request objects as arguments, so Dagger resolves them, and the ApiContent beneath
     * them, before this method runs.
     */
    @Provides
    @Singleton
    MessageBatchRepository provideBookingService(
            SetAvailableDriverUseCase bookingSource,
            UnsetDriverRequest bookingRemote,
            CallbackObserver callbackObserver) {
        return new MessageBatchRepository(bookingSource, bookingRemote, callbackObserver);
    }


}
