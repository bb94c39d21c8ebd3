/*
 * Accepts a trip request by passing the trip ID straight to ApiContent.acceptTripRequest and
 * returning its Observable of TripResponseForAcceptRequest.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class AcceptTripRequestUseCase implements ApiRequest<TripResponseForAcceptRequest, String> {
    private ApiContent apiContent;

    @Inject
    public AcceptTripRequestUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<TripResponseForAcceptRequest> execute(String tripID) {
        // With the RxJava2 call adapter, the HTTP call runs only when the returned Observable is
        // subscribed.
        return apiContent.acceptTripRequest(tripID);
    }
}
