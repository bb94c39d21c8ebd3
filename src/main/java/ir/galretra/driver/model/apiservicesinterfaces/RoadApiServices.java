/*
 * Declares Retrofit calls that attach a road to a driver, detach it, list a driver's roads and
 * search roads by title. All four answer with a wrapped list of Trip.
 */
package ir.galretra.driver.model.apiservicesinterfaces;

import ir.galretra.driver.model.api.response.ApiResponse;
import ir.galretra.driver.model.api.response.Trip;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoadApiServices {

    @POST("driver/{driver_id}/road/{road_id}")
    Call<ApiResponse<List<Trip>>> addRoad(@Path("driver_id") String driverId, @Path("road_id") String roadId);


    @DELETE("driver/{driver_id}/road/{road_id}")
    Call<ApiResponse<List<Trip>>> deleteRoad(@Path("driver_id") String driverId, @Path("road_id") String roadId);

    @GET("driver/{driver_id}/road")
    Call<ApiResponse<List<Trip>>> listDriverRoads(@Path("driver_id") String driverId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null title sends road/search
     * with no title filter.
     */
    @GET("road/search")
    Call<ApiResponse<List<Trip>>> searchRoad(@Query("title") String title);


}
