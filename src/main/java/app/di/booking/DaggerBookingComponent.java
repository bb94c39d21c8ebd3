/*
 * Implements BookingComponent by wiring Dagger factories into a chain of providers: preferences
 * feed Retrofit, Retrofit feeds ApiContent, ApiContent feeds the two booking request objects, and
 * those plus the CallbackObserver feed the MessageBatchRepository. Construction only wires the
 * providers; the repository and the booking objects are made on the first getBookingService call.
 * The cache belongs to each component instance, so two built components give two separate
 * repositories.
 */
package app.di.booking;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.SetAvailableDriverUseCase;
import app.usecase.remote.UnsetDriverRequest;
import app.network.repo.MessageBatchRepository;
import app.di.network.ApiContentFactory;
import app.di.network.ApiHelperFactory;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;

import dagger.internal.DoubleCheck;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBookingComponent implements BookingComponent {
    private Provider<SharedPreferencesHelper> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiContent> apiContentProvider;

    private Provider<SetAvailableDriverUseCase> bookingSourceProvider;

    private Provider<UnsetDriverRequest> bookingRemoteProvider;

    private Provider<CallbackObserver> apiSessionProvider;

    private Provider<MessageBatchRepository> bookingServiceProvider;

    private DaggerBookingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignments must follow dependency order, since each create call reads provider fields
     * set on earlier lines; moving a line above the one it depends on would pass it a null
     * provider.
     */
    private void initialize(final Builder builder) {
        // Every binding is wrapped in DoubleCheck so it is created only once per component
        this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));
        this.apiContentProvider = DoubleCheck.provider(ApiContentFactory.create(builder.networkModule, retrofitProvider));
        this.bookingSourceProvider = DoubleCheck.provider(BookingSourceFactory.create(builder.bookingModule, apiContentProvider));
        this.bookingRemoteProvider = DoubleCheck.provider(BookingRemoteFactory.create(builder.bookingModule, apiContentProvider));
        // The observer is created from the network module alone, with no provider inputs, so it
        // does not depend on Retrofit or the preferences.
        this.apiSessionProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.networkModule));
        this.bookingServiceProvider = DoubleCheck.provider(BookingServiceFactory.create(builder.bookingModule, bookingSourceProvider, bookingRemoteProvider, apiSessionProvider));
    }

    @Override
    public MessageBatchRepository getBookingService() {
        // The first call builds the repository and, through the booking factories, the request
        // objects and ApiContent they need; every later call returns that same repository.
        return bookingServiceProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private BookingModule bookingModule;

        private Builder() {
        }

        /**
         * Any module still null gets a default instance, so a bare builder().build() gives a
         * working component.
         */
        public BookingComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (bookingModule == null) {
                this.bookingModule = new BookingModule();
            }
            return new DaggerBookingComponent(this);
        }
    }
}
