/*
 * Requests turnover through TurnoverRequest.loadTurnover with the given string. It passes the
 * TurnoverResponse to the caller's ApiCallback through the CallbackObserver.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.TurnoverRequest;

import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Loads the current user's turnover and delivers it unchanged.
 */
public class TurnoverService implements Endpoint<TurnoverResponse, String> {

    private TurnoverRequest service;
    private CallbackObserver network;

    @Inject
    public TurnoverService(TurnoverRequest service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    /**
     * The string argument is forwarded untouched. The method returns immediately, and the result
     * comes later on the main thread.
     */
    public void getTurnoverAsync(String model, ApiCallback<TurnoverResponse> callback) {
        network.setCallback(callback);
        // loadTurnover runs on an io thread. observeOn then delivers its result on the Android
        // main thread to network, which holds the callback.
        service.loadTurnover(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
