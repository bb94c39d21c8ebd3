/*
 * Declares one Retrofit GET that fetches car properties as a single wrapped object rather than a
 * list.
 */
package ir.galretra.driver.model.apiservicesinterfaces;

import ir.galretra.driver.model.api.response.ApiResponse;

import ir.galretra.driver.model.apiservice.entity.CarPropertyResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CarPropertyApiServices {
    @GET("car-property")
    Call<ApiResponse<CarPropertyResponse>> index();

}
