/*
 * Sends a ScoreRq through the injected SetScoreUseCase and reports the server's MessageResponse.
 * fetchScore returns the use case's Observable without mapping it. loadScore first gives the
 * caller's callback to the injected observer, then subscribes that observer, running the request
 * on the io scheduler and delivering its result or error on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.SetScoreUseCase;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.ScoreRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class ScoreRepository implements Endpoint<MessageResponse, ScoreRq> {

    private SetScoreUseCase service;
    private CallbackObserver network;

    @Inject
    public ScoreRepository(SetScoreUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<MessageResponse> fetchScore(ScoreRq entity) {
        return service.execute(entity);
    }

    public void loadScore(ScoreRq model, ApiCallback<MessageResponse> callback) {
        network.setCallback(callback);
        fetchScore(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
