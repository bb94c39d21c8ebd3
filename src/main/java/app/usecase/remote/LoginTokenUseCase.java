/*
 * Requests a login token for a device by forwarding the device code to ApiContent.loginToken; no
 * stored token or preference is read here.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.LoginTokenResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class LoginTokenUseCase implements ApiRequest<LoginTokenResponse, String> {

    private ApiContent apiContent;

    @Inject
    public LoginTokenUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<LoginTokenResponse> execute(String deviceCode) {
        return apiContent.loginToken(deviceCode);
    }
}
