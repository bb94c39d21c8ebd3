/*
 * Declares the Retrofit calls for car records: create, update, list all, and fetch one by id. Each
 * returns a Call that does nothing until it is executed or enqueued. Create and update send
 * multipart forms.
 */
package ir.galretra.driver.model.apiservicesinterfaces;

import ir.galretra.driver.model.api.response.ApiResponse;
import ir.galretra.driver.model.api.response.car.Car;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface CarApiServices {

    @Multipart
    @POST("car")
    Call<ApiResponse<Car>> store(
            @Part MultipartBody.Part pDrivingLicense,
            @Part("brand_id") RequestBody pBrandID,
            @Part("color_id") RequestBody pColorID,
            @Part("licence_plate") RequestBody pLicencePlate,
            @Part("car_type_id") RequestBody pCarTypeID
    );


    /**
     * The update goes out as a POST with a _method form field. A server can read the intended verb
     * from that field, since multipart bodies here are always sent by POST. carId is placed into
     * the path.
     */
    @Multipart
    @POST("car/{car_id}")
    Call<ApiResponse<Car>> update(
            @Path("car_id") final String carId,
            @Part("_method") RequestBody method,
            @Part MultipartBody.Part pDrivingLicense,
            @Part("brand_id") RequestBody pBrandID,
            @Part("color_id") RequestBody pColorID,
            @Part("licence_plate") RequestBody pLicencePlate,
            @Part("car_type_id") RequestBody pCarTypeID
    );

    @GET("car")
    Call<ApiResponse<List<Car>>> index();


    @GET("car/{car_id}")
    Call<ApiResponse<Car>> show(
            @Path("car_id") String carId
    );


}
