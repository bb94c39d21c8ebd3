/*
 * Submits a UserRq registration request through the injected use case and reports a
 * RegisterResponse. fetchRegister returns the use case's Observable unchanged. loadRegister gives
 * the caller's callback to the injected observer before subscribing it, so the call runs on the io
 * scheduler and its result or error reaches the callback on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.RegisterUseCase;

import ir.galretra.driver.model.apiservice.entity.RegisterResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class RegisterRepository implements Endpoint<RegisterResponse, UserRq> {

    private RegisterUseCase service;
    private CallbackObserver network;

    @Inject
    public RegisterRepository(RegisterUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<RegisterResponse> fetchRegister(UserRq entity) {
        return service.execute(entity);
    }

    public void loadRegister(UserRq model, ApiCallback<RegisterResponse> callback) {
        network.setCallback(callback);
        fetchRegister(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
