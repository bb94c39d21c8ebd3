/*
 * Sends a logout request for a String argument; when a reply arrives, it clears the stored token
 * and then passes the MessageResponse on. loadLogout registers the caller's callback on the
 * injected observer, then subscribes it, with the work on the io scheduler and delivery on the
 * Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.LogoutUseCase;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class LogoutRepository implements Endpoint<MessageResponse, String> {

    private LogoutUseCase service;
    private CallbackObserver network;

    @Inject
    public LogoutRepository(LogoutUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<MessageResponse> fetchLogout(String entity) {
        // An error from the use case skips this map, so the token stays stored.
        return service.execute(entity).map(TokenClearFunction.INSTANCE);
    }

    public void loadLogout(String model, ApiCallback<MessageResponse> callback) {
        network.setCallback(callback);
        fetchLogout(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
