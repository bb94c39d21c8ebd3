package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.repository.network.ApiContent;

import e.a.a.g.request.base.ApiRequest;

import javax.inject.Inject;

public class AcceptTripRequestUseCase implements ApiRequest<TripResponseForAcceptRequest, String> {
    private ApiContent apiContent;

    @Inject
    public AcceptTripRequestUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<TripResponseForAcceptRequest> execute(String tripID) {
        return apiContent.acceptTripRequest(tripID);
    }
}
