/*
 * Sends a token to the server through UpdateFcmIdRequest and hands the reply to the caller's
 * ApiCallback through the injected CallbackObserver. The request runs on the io scheduler and the
 * reply is observed on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.UpdateFcmIdRequest;

import ir.galretra.driver.model.apiservice.entity.UpdateFcmIDResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Sends the device's FCM token for the current user and delivers the reply unchanged.
 */
public class FcmIdUpdateService implements Endpoint<UpdateFcmIDResponse, String> {

    private UpdateFcmIdRequest service;
    private CallbackObserver network;

    @Inject
    public FcmIdUpdateService(UpdateFcmIdRequest service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public void updateFcmId(String token, ApiCallback<UpdateFcmIDResponse> callback) {
        // The observer gets this callback before the subscription starts, so the reply reaches the
        // caller that made this call.
        network.setCallback(callback);
        service.updateFcmId(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
