/*
 * Switches the driver's availability through two separate remote calls, each reporting a
 * MessageResponse to the caller's callback. Both methods first give their callback to the same
 * injected observer, then subscribe it, with the request on the io scheduler and delivery on the
 * Android main thread. Neither takes an argument, and each passes null to its request.
 */
package app.network.repo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.usecase.remote.SetAvailableDriverUseCase;
import app.usecase.remote.UnsetDriverRequest;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class MessageBatchRepository {

    private SetAvailableDriverUseCase setAvailableUseCase;
    private UnsetDriverRequest unsetAvailableRequest;
    private CallbackObserver network;

    @Inject
    public MessageBatchRepository(SetAvailableDriverUseCase setAvailableUseCase, UnsetDriverRequest unsetAvailableRequest, CallbackObserver network) {
        this.setAvailableUseCase = setAvailableUseCase;
        this.unsetAvailableRequest = unsetAvailableRequest;
        this.network = network;
    }


    public void setDriverAvailable(ApiCallback<MessageResponse> callback) {
        // Set before subscribing; a later call on this repository gives its own callback to this
        // same observer.
        network.setCallback(callback);
        setAvailableUseCase.execute(null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(network);
    }

    public void unsetDriverAvailable(ApiCallback<MessageResponse> callback) {
        network.setCallback(callback);
        unsetAvailableRequest.unsetDriverAvailable(null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
