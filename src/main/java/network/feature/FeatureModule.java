/*
 * Describes the payment-URL part of the graph: a GetPaymentUrlUseCase wrapping ApiContent, and a
 * PaymentUrlRepository combining it with a CallbackObserver. Both inputs come from NetworkModule.
 * Each method builds a new object, and @Singleton lets the component cache one per component.
 */
package network.feature;

import dagger.Module;
import dagger.Provides;

import app.network.repo.PaymentUrlRepository;
import app.usecase.remote.GetPaymentUrlUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class FeatureModule {
    @Provides
    @Singleton
    GetPaymentUrlUseCase provideClient(ApiContent apiContent) {
        return new GetPaymentUrlUseCase(apiContent);
    }

    @Provides
    @Singleton
    PaymentUrlRepository provideService(GetPaymentUrlUseCase client,
                                       CallbackObserver adapter) {
        return new PaymentUrlRepository(client, adapter);
    }
}
