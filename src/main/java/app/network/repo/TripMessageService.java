/*
 * Cancels an accepted trip through TripCanceledAfterAcceptUseCase. It runs execute on an io thread
 * and hands the MessageResponse to the caller's ApiCallback on the Android main thread, through
 * the CallbackObserver.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.TripCanceledAfterAcceptUseCase;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Cancels an accepted trip by its id and delivers the server message unchanged.
 */
public class TripMessageService implements Endpoint<MessageResponse, String> {

    private TripCanceledAfterAcceptUseCase service;
    private CallbackObserver network;

    @Inject
    public TripMessageService(TripCanceledAfterAcceptUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public void cancelTrip(String tripId, ApiCallback<MessageResponse> callback) {
        // The callback is placed on network first, before the subscription below can deliver
        // anything to it. This method returns at once, and the reply comes later.
        network.setCallback(callback);
        service.execute(tripId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
