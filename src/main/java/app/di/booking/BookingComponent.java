/*
 * Declares the Dagger component that joins the booking and network modules and hands out one
 * shared MessageBatchRepository per component instance.
 */
package app.di.booking;

import dagger.Component;

import app.network.repo.MessageBatchRepository;
import app.di.network.NetworkModule;

import javax.inject.Singleton;

@Component(
        modules = {
                BookingModule.class
                , NetworkModule.class
        }
)
@Singleton
public interface BookingComponent {

    public MessageBatchRepository getBookingService();

}
