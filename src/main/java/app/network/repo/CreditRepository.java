/*
 * Passes an Integer to the injected IncreaseCreditUseCase and exposes the reply as a
 * CreditResponse. fetchCredit returns the use case's Observable untouched. loadCredit first gives
 * the caller's callback to the injected observer, then subscribes that observer, with the request
 * on the io scheduler and delivery on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.IncreaseCreditUseCase;

import ir.galretra.driver.model.apiservice.entity.CreditResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class CreditRepository implements Endpoint<CreditResponse, Integer> {
    private IncreaseCreditUseCase service;
    private CallbackObserver network;

    @Inject
    public CreditRepository(IncreaseCreditUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<CreditResponse> fetchCredit(Integer entity) {
        return service.execute(entity);
    }

    public void loadCredit(Integer model, ApiCallback<CreditResponse> callback) {
        network.setCallback(callback);
        fetchCredit(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
