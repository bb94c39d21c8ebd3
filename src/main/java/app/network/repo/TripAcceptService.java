/*
 * Runs AcceptTripRequestUseCase with a trip request id and passes its result to the caller's
 * ApiCallback through the injected CallbackObserver. The call runs on an io thread, and the result
 * is received on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.AcceptTripRequestUseCase;
import app.usecase.remote.TripAcceptedRequest;

import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Accepts a trip request by its id and delivers the accepted trip unchanged. TripAcceptedRequest
 * declares no call, so it is taken but not used.
 */
public class TripAcceptService implements Endpoint<TripResponseForAcceptRequest, String> {

    private AcceptTripRequestUseCase service;
    private CallbackObserver network;

    @Inject
    public TripAcceptService(AcceptTripRequestUseCase service, TripAcceptedRequest acceptedRequest, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public void acceptTripAsync(String tripRequestId, ApiCallback<TripResponseForAcceptRequest> callback) {
        // network is a single field shared by calls. The callback given here is set on it before
        // subscribing, so it is ready when the result of execute arrives.
        network.setCallback(callback);
        service.execute(tripRequestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
