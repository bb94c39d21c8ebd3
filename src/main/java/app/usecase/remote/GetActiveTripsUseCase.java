package app.usecase.remote;

import android.util.Log;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import e.a.a.g.request.base.ApiRequest;
import e.a.a.g.response.ApiResponse;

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

        String userID = MyApp.getApiService().getString("userID");
        Log.i("res:","userID"+userID);
        return apiContent.getLastActiveTrips(userID);
    }
}
