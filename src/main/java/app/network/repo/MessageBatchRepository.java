package app.network.repo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.usecase.remote.SetAvailableDriverUseCase;
import app.usecase.remote.UnsetDriverRequest;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Both loads share one CallbackObserver. Each sets its own callback on it before subscribing.
 */
public class MessageBatchRepository {

    private SetAvailableDriverUseCase firstService;
    private UnsetDriverRequest secondService;
    private CallbackObserver network;

    @Inject
    public MessageBatchRepository(SetAvailableDriverUseCase firstService, UnsetDriverRequest secondService, CallbackObserver network) {
        this.firstService = firstService;
        this.secondService = secondService;
        this.network = network;
    }


    public void loadFirstMessage(ApiCallback<MessageResponse> callback) {
        network.setCallback(callback);
        // Both calls pass null as their argument; no request data is supplied from here.
        firstService.execute(null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(network);
    }

    public void loadSecondMessage(ApiCallback<MessageResponse> callback) {
        network.setCallback(callback);
        secondService.unsetDriverAvailable(null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
