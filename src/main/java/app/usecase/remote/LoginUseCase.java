/*
 * Logs in by sending the LoginRq body unchanged to ApiContent.login and returning its Observable
 * of LoginResponse.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.LoginResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LoginRq;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class LoginUseCase implements ApiRequest<LoginResponse, LoginRq> {
    private ApiContent apiContent;

    @Inject
    public LoginUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<LoginResponse> execute(LoginRq body) {
        // Nothing is sent until the returned Observable is subscribed.
        return apiContent.login(body);
    }
}
