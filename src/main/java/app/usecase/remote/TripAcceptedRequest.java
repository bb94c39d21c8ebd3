/*
 * Typed with TripAcceptedResponse and String, but it keeps no ApiContent and adds no call, so
 * execute is the throwing interface default.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.TripAcceptedResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Inject;

import ir.galretra.driver.model.api.request.base.ApiRequest;

public class TripAcceptedRequest implements ApiRequest<TripAcceptedResponse,String> {
    @Inject
     public TripAcceptedRequest(ApiContent apiContent) {


    }



}
