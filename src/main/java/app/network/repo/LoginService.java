package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.LoginUseCase;
import app.road.prefs.PreferenceStore;

import ir.galretra.driver.model.apiservice.entity.LoginResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LoginRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Logs in with a LoginRq and keeps the returned token under "token", the key the network module
 * sends as the bearer token.
 */
public class LoginService implements Endpoint<LoginResponse, LoginRq> {

    private LoginUseCase service;
    private PreferenceStore preferenceStore;
    private CallbackObserver network;

    @Inject
    public LoginService(LoginUseCase service, PreferenceStore preferenceStore, CallbackObserver network) {
        this.service = service;
        this.preferenceStore = preferenceStore;
        this.network = network;
    }

    /**
     * The token is saved inside map, so it is stored before the response is passed on. A response
     * without data throws in the mapper.
     */
    public io.reactivex.Observable<LoginResponse> login(LoginRq entity) {
        return service.execute(entity)
                .map(response -> {
                    preferenceStore.save("token", response.getData().getToken());
                    return response;
                });
    }

    public void loginAsync(LoginRq model, ApiCallback<LoginResponse> callback) {
        // The callback is set on network before subscribing, so it is in place when the reply
        // arrives.
        network.setCallback(callback);
        login(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
