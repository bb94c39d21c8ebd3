/*
 * Marks the driver as heading to the passenger by sending the trip ID to ApiContent.gotoPassenger,
 * returning an Observable of TripOperationResponse.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.TripOperationResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class GotoPassengerUseCase implements ApiRequest<TripOperationResponse, String> {
    private ApiContent apiContent;

    @Inject
    public GotoPassengerUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<TripOperationResponse> execute(String tripId) {
        return apiContent.gotoPassenger(tripId);
    }
}
