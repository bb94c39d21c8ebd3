/*
 * Declares a use case typed to produce a MapPolylineResponse from a NavigationRq request, created
 * through injection with an ApiContent argument.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.MapPolylineResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.NavigationRq;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class GetMapPolylineUseCase implements ApiRequest<MapPolylineResponse, NavigationRq> {
    @Inject
    public GetMapPolylineUseCase(ApiContent apiContent) { }
}
