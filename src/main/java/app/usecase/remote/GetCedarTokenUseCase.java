/*
 * Declares a use case typed to produce a CedarTokenResponse from a String, built by injection with
 * an ApiContent.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.CedarTokenResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class GetCedarTokenUseCase implements ApiRequest<CedarTokenResponse, String> {
    @Inject
    public GetCedarTokenUseCase(ApiContent apiContent) { }
}
