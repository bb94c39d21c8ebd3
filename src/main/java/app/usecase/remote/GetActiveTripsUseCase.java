/*
 * Fetches the user's active trips as an ApiResponse list, using the user ID stored under the
 * "userID" preference key.
 */
package app.usecase.remote;

import android.util.Log;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;
import ir.galretra.driver.model.api.response.ApiResponse;

import java.util.List;

import javax.inject.Inject;

public class GetActiveTripsUseCase implements ApiRequest<ApiResponse<List<ActiveTripsResponse>>, String> {
    private ApiContent apiContent;

    @Inject
    public GetActiveTripsUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<ApiResponse<List<ActiveTripsResponse>>> execute(String userId) {

        // The ID sent is read from MyApp preferences at call time, so a value stored later is used
        // by the next call.
        String userID = MyApp.getPreferences().getString("userID");
        Log.i("res:","userID"+userID);
        return apiContent.getLastActiveTrips(userID);
    }
}
