/*
 * Reports that an accepted trip was cancelled by sending the trip ID to
 * ApiContent.tripCanceledAfterAccept, returning an Observable of MessageResponse.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class TripCanceledAfterAcceptUseCase implements ApiRequest<MessageResponse, String> {
    private ApiContent apiContent;

    @Inject
    public TripCanceledAfterAcceptUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<MessageResponse> execute(String tripID) {
        return apiContent.tripCanceledAfterAccept(tripID);
    }
}
