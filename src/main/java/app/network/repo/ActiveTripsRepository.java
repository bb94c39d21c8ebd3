/*
 * Gets the active trips for a String argument from the injected use case, either as a bare
 * Observable or delivered to a caller's callback. loadActiveTrips gives the callback to the
 * injected observer first. It then subscribes that observer to the request, with the work on
 * RxJava's io scheduler and the results on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.GetActiveTripsUseCase;

import ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import java.util.List;

import javax.inject.Inject;

import ir.galretra.driver.model.api.response.ApiResponse;

public class ActiveTripsRepository implements Endpoint<ApiResponse<List<ActiveTripsResponse>>, String> {

    private GetActiveTripsUseCase service;
    private CallbackObserver network;

    @Inject
    public ActiveTripsRepository(GetActiveTripsUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<ApiResponse<List<ActiveTripsResponse>>> fetchActiveTrips(String entity) {
        return service.execute(entity);
    }

    public void loadActiveTrips(String model, ApiCallback<ApiResponse<List<ActiveTripsResponse>>> callback) {
        // Set before subscribing, so the observer holds the callback before any result can arrive.
        network.setCallback(callback);
        fetchActiveTrips(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
