/*
 * Registers a user by sending the UserRq body to ApiContent.register and returning an Observable
 * of RegisterResponse; the body passes through unchanged.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.RegisterResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserRq;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class RegisterUseCase implements ApiRequest<RegisterResponse, UserRq> {

    private ApiContent apiContent;

    @Inject
    public RegisterUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<RegisterResponse> execute(UserRq body) {
        return apiContent.register(body);
    }
}
