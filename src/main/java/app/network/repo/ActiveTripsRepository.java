package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.GetActiveTripsUseCase;

import ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import java.util.List;

import javax.inject.Inject;

import e.a.a.g.response.ApiResponse;

/**
 * Fetches active trips by a string key and delivers them through the injected CallbackObserver
 * without transforming them.
 */
public class ActiveTripsRepository implements Endpoint<ApiResponse<List<ActiveTripsResponse>>, String> {

    private GetActiveTripsUseCase service;
    private CallbackObserver network;

    @Inject
    public ActiveTripsRepository(GetActiveTripsUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    /**
     * Returns the use case result unchanged; subscribing is left to loadActiveTrips or the caller.
     */
    public d.b.l<ApiResponse<List<ActiveTripsResponse>>> fetchActiveTrips(String entity) {
        return service.execute(entity);
    }

    public void loadActiveTrips(String model, ApiCallback<ApiResponse<List<ActiveTripsResponse>>> callback) {
        // The callback goes on network before subscribing, so results find it in place.
        network.setCallback(callback);
        fetchActiveTrips(model)
                .subscribeOn(d.b.f0.b_2.b())
                .observeOn(d.b.x.b.a_2.a())
                .subscribe(network);
    }
}
