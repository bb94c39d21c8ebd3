/*
 * Loads car property data through CarPropertyApiServices.index and hands it to a ResultCallback
 * asynchronously; the service field must be set by CarPropertyFetcher_MembersInjector before
 * loadCarProperties runs.
 */
package app.road.inject;

import ir.galretra.driver.model.apiservice.entity.CarPropertyResponse;
import ir.galretra.driver.model.apiservicesinterfaces.CarPropertyApiServices;

import javax.inject.Inject;

import ir.galretra.driver.model.api.response.ApiResponse;
import ir.galretra.driver.model.api.response.ResultCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarPropertyFetcher {


    @Inject
    CarPropertyApiServices service;
    /**
     * this entity is used to get car properties.
     * */

    @Inject
    public CarPropertyFetcher(){

    }

    public void loadCarProperties(final ResultCallback<CarPropertyResponse> callback){

        // Handled like CarFetcher's calls: a 2xx body gives onSuccess its data, a 2xx without a
        // body calls neither method, a non-2xx passes the body's message or "error unknown", and
        // transport errors pass Throwable.getMessage, which may be null.
        service.index().enqueue(new Callback<ApiResponse<CarPropertyResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<CarPropertyResponse>> call, Response<ApiResponse<CarPropertyResponse>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }

                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }

            }

            @Override
            public void onFailure(Call<ApiResponse<CarPropertyResponse>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });

    }

}
