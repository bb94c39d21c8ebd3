/*
 * Logs the user out by calling ApiContent.logout, which takes no arguments; the request carries
 * the auth token through the shared client's header interceptor.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class LogoutUseCase implements ApiRequest<MessageResponse, String> {
    private ApiContent apiContent;

    @Inject
    public LogoutUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<MessageResponse> execute(String token) {
        return apiContent.logout();
    }
}
