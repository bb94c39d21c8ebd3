/*
 * Posts a LocationTrackingRq through UpdateLocationRequest. The reply reaches the caller's
 * ApiCallback through the injected CallbackObserver, which both subscribes to the request and
 * holds that callback.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.UpdateLocationRequest;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Sends the driver's position and heading and delivers the reply unchanged.
 */
public class LocationTrackingService implements Endpoint<MessageResponse, LocationTrackingRq> {

    private UpdateLocationRequest service;
    private CallbackObserver network;

    @Inject
    public LocationTrackingService(UpdateLocationRequest service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public void sendLocation(LocationTrackingRq model, ApiCallback<MessageResponse> callback) {
        network.setCallback(callback);
        // The network call runs on an io thread. observeOn moves the result to the Android main
        // thread before network sees it, so the callback can update views.
        service.updateLocation(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
