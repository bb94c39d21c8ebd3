/*
 * Lists trip requests by enqueueing the injected TripApiServices call and routing its outcome to a
 * ResultCallback. An HTTP success with a body passes its data to onSuccess. An HTTP error passes
 * the body's message or "error unknown" to onFailure. A transport failure passes the exception
 * message.
 */
package app.road.inject;

import ir.galretra.driver.model.apiservice.entity.BaseTripRequest;
import ir.galretra.driver.model.apiservicesinterfaces.TripApiServices;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.galretra.driver.model.api.response.ApiResponse;
import ir.galretra.driver.model.api.response.ResultCallback;

public class TripRequestManager {
    /**
     * Field-injected after construction; until then it is null.
     */
    @Inject
    TripApiServices tripService;

    @Inject
    public TripRequestManager() {
    }

    public void listTripRequests(ResultCallback<List<BaseTripRequest>> callback) {
        tripService.indexTripRequest().enqueue(new Callback<ApiResponse<List<BaseTripRequest>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<BaseTripRequest>>> call, Response<ApiResponse<List<BaseTripRequest>>> response) {
                if (response.isSuccessful()) {
                    // A success with a null body triggers neither callback.
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }
                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<BaseTripRequest>>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
