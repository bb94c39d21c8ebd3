/*
 * Fetches a DriverTripsResponse for a String argument through the injected use case.
 * fetchDriverTrips returns its Observable as is. loadDriverTrips first hands the caller's callback
 * to the injected observer and only then subscribes it, running the request on the io scheduler
 * and delivering the result or error on the Android main thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.GetDriverTripsUseCase;

import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class DriverTripsRepository implements Endpoint<DriverTripsResponse, String> {

    private GetDriverTripsUseCase service;
    private CallbackObserver network;

    @Inject
    public DriverTripsRepository(GetDriverTripsUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    public io.reactivex.Observable<DriverTripsResponse> fetchDriverTrips(String entity) {
        return service.execute(entity);
    }

    public void loadDriverTrips(String model, ApiCallback<DriverTripsResponse> callback) {
        network.setCallback(callback);
        fetchDriverTrips(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
