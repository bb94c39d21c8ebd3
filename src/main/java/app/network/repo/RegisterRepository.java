package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.RegisterUseCase;

import ir.galretra.driver.model.apiservice.entity.RegisterResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Sends a UserRq to the register use case and delivers the RegisterResponse unchanged through the
 * injected observer.
 */
public class RegisterRepository implements Endpoint<RegisterResponse, UserRq> {

    private RegisterUseCase service;
    private CallbackObserver network;

    @Inject
    public RegisterRepository(RegisterUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public d.b.l<RegisterResponse> fetchRegister(UserRq entity) {
        return service.execute(entity);
    }

    public void loadRegister(UserRq model, ApiCallback<RegisterResponse> callback) {
        // The callback is installed on network before subscribing, so results delivered there
        // reach it.
        network.setCallback(callback);
        fetchRegister(model)
                .subscribeOn(d.b.f0.b_2.b())
                .observeOn(d.b.x.b.a_2.a())
                .subscribe(network);
    }
}
