/*
 * Requests a LoginTokenResponse for a String argument through the injected LoginTokenUseCase.
 * fetchLoginToken returns that Observable without changing it. loadLoginToken sets the caller's
 * callback on the injected observer before subscribing it, so the request runs on the io scheduler
 * and the outcome reaches the callback on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.LoginTokenUseCase;

import ir.galretra.driver.model.apiservice.entity.LoginTokenResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class LoginTokenRepository implements Endpoint<LoginTokenResponse, String> {

    private LoginTokenUseCase service;
    private CallbackObserver network;

    @Inject
    public LoginTokenRepository(LoginTokenUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<LoginTokenResponse> fetchLoginToken(String entity) {
        return service.execute(entity);
    }

    public void loadLoginToken(String model, ApiCallback<LoginTokenResponse> callback) {
        network.setCallback(callback);
        fetchLoginToken(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
