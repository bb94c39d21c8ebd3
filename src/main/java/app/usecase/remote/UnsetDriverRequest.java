/*
 * Marks the signed-in driver unavailable by passing the id stored under "userID" to
 * ApiContent.unsetAvailableDriver and returning that Observable. The id is read on every call, so
 * a changed preference applies to the next call.
 */
package app.usecase.remote;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Inject;

import io.reactivex.Observable;
import ir.galretra.driver.model.api.request.base.ApiRequest;

public class UnsetDriverRequest implements ApiRequest<MessageResponse,String> {
    @Inject
    public UnsetDriverRequest(ApiContent apiContent) {
        this.apiContent=apiContent;

    }

    private ApiContent apiContent;
    public Observable<MessageResponse> unsetDriverAvailable(String param) {

        String userId=MyApp.getPreferences().getString("userID");
        return this.apiContent.unsetAvailableDriver(userId);
    }
}
