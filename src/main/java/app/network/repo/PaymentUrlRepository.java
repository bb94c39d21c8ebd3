/*
 * Asks the injected use case for a payment URL for an Integer argument. fetchPaymentUrl passes
 * that Observable through as is. loadPaymentUrl hands the caller's callback to the injected
 * observer and then subscribes it, with the request on the io scheduler and the PaymentUrlResponse
 * or error delivered on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.GetPaymentUrlUseCase;

import ir.galretra.driver.model.apiservice.entity.PaymentUrlResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class PaymentUrlRepository implements Endpoint<PaymentUrlResponse, Integer> {

    private GetPaymentUrlUseCase service;
    private CallbackObserver network;

    @Inject
    public PaymentUrlRepository(GetPaymentUrlUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<PaymentUrlResponse> fetchPaymentUrl(Integer entity) {
        return service.execute(entity);
    }

    public void loadPaymentUrl(Integer model, ApiCallback<PaymentUrlResponse> callback) {
        network.setCallback(callback);
        fetchPaymentUrl(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
