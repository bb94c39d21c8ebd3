/*
 * Declares one Retrofit GET for trip requests. The ordering by departure_at is fixed in the
 * relative URL's query string rather than passed as a parameter.
 */
package ir.galretra.driver.model.apiservicesinterfaces;

import ir.galretra.driver.model.api.response.ApiResponse;

import ir.galretra.driver.model.apiservice.entity.BaseTripRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TripApiServices {

    @GET("passenger/trip-request?order-by=departure_at")
    Call<ApiResponse<List<BaseTripRequest>>> indexTripRequest();
}
