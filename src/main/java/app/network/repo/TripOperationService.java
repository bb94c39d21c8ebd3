/*
 * Drives a trip through its server-side steps, each taking a trip id and reporting a
 * TripOperationResponse. Each public method gets an Observable from its use case and hands it to
 * run. run sets the caller's callback on the CallbackObserver and subscribes it, with the request
 * made on the IO scheduler and results delivered on the Android main thread.
 */
package app.network.repo;

import app.usecase.remote.ArriveToPassengerUseCase;
import app.usecase.remote.EndTripUseCase;
import app.usecase.remote.GotoPassengerUseCase;
import app.usecase.remote.StartTripUseCase;

import ir.galretra.driver.model.apiservice.entity.TripOperationResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

/**
 * Runs the trip steps by trip id. All four share one CallbackObserver; each sets its own callback
 * on it before subscribing.
 */
public class TripOperationService {

    private GotoPassengerUseCase gotoPassengerService;
    private ArriveToPassengerUseCase arriveService;
    private StartTripUseCase startService;
    private EndTripUseCase endService;
    private CallbackObserver network;

    @Inject
    public TripOperationService(GotoPassengerUseCase gotoPassengerService, ArriveToPassengerUseCase arriveService, StartTripUseCase startService, EndTripUseCase endService, CallbackObserver network) {
        this.gotoPassengerService = gotoPassengerService;
        this.arriveService = arriveService;
        this.startService = startService;
        this.endService = endService;
        this.network = network;
    }

    /**
     * Step "ready_go_to_passenger": the driver sets out to the passenger.
     */
    public void goToPassenger(String tripId, ApiCallback<TripOperationResponse> callback) {
        run(gotoPassengerService.execute(tripId), callback);
    }

    /**
     * Step "ready_arrive_to_passenger": the driver has reached the passenger.
     */
    public void arriveToPassenger(String tripId, ApiCallback<TripOperationResponse> callback) {
        run(arriveService.execute(tripId), callback);
    }

    /**
     * Like the other steps, the trip id goes straight to the use case, and nothing here checks it
     * for null or empty.
     */
    public void startTrip(String tripId, ApiCallback<TripOperationResponse> callback) {
        run(startService.execute(tripId), callback);
    }

    public void endTrip(String tripId, ApiCallback<TripOperationResponse> callback) {
        run(endService.execute(tripId), callback);
    }

    private void run(io.reactivex.Observable<TripOperationResponse> step, ApiCallback<TripOperationResponse> callback) {
        network.setCallback(callback);
        // subscribeOn moves the request off the calling thread, and observeOn moves delivery to
        // the main thread, so the observer and its callback run there.
        step.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
