/*
 * Marks the current driver as available by calling ApiContent.setAvailableDriver with the user ID
 * stored under the "userID" preference key.
 */
package app.usecase.remote;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class SetAvailableDriverUseCase implements ApiRequest<MessageResponse, String> {
    private ApiContent apiContent;

    @Inject
    public SetAvailableDriverUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<MessageResponse> execute(String nationalCode) {
        // The ID is read at call time from MyApp preferences.
        String userID = MyApp.getPreferences().getString("userID");
        return apiContent.setAvailableDriver(userID);
    }
}
