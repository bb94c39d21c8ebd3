/*
 * Declares the driver app's HTTP endpoints as a Retrofit interface, and Retrofit generates its
 * implementation. Each method returns an RxJava Observable that makes the call when subscribed and
 * emits the converted response body. Relative paths resolve against the base URL given to the
 * Retrofit builder. Absolute annotation URLs and @Url parameters replace that base URL. The
 * Observables can be subscribed with a CallbackObserver, which turns values and failures into
 * ApiCallback events.
 */
package ir.galretra.driver.model.repository.network;

import io.reactivex.Observable;

import ir.galretra.driver.model.api.response.ApiResponse;

import ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse;
import ir.galretra.driver.model.apiservice.entity.AppVersionResponse;
import ir.galretra.driver.model.apiservice.entity.CarPropertyResponse;
import ir.galretra.driver.model.apiservice.entity.CedarForwardGeocodingResponse;
import ir.galretra.driver.model.apiservice.entity.CedarReverseGeocodingResponse;
import ir.galretra.driver.model.apiservice.entity.CedarTokenResponse;
import ir.galretra.driver.model.apiservice.entity.CityResponse;
import ir.galretra.driver.model.apiservice.entity.CreditResponse;
import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.model.apiservice.entity.LoginResponse;
import ir.galretra.driver.model.apiservice.entity.LoginTokenResponse;
import ir.galretra.driver.model.apiservice.entity.MapPolylineResponse;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.PaymentUrlResponse;
import ir.galretra.driver.model.apiservice.entity.RegisterResponse;
import ir.galretra.driver.model.apiservice.entity.TripAcceptedResponse;
import ir.galretra.driver.model.apiservice.entity.TripOperationResponse;
import ir.galretra.driver.model.apiservice.entity.TripRequestConfirmResponse;
import ir.galretra.driver.model.apiservice.entity.TripRequestResponse;
import ir.galretra.driver.model.apiservice.entity.TripResponseForAcceptRequest;
import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.model.apiservice.entity.UpdateFcmIDResponse;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LoginRq;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserRq;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiContent {
    /**
     * Platform and package name go out as query parameters, and Retrofit leaves out any query
     * whose value is null.
     */
    @GET("app-version/lasts")
    Observable<AppVersionResponse> getAppVersion(@Query("platform") String type, @Query("package_name") String packageName);

    @GET("car-property")
    Observable<CarPropertyResponse> getCarProperty();

    /**
     * Retrofit URL-encodes the title into the query, so spaces or non-Latin letters need no
     * escaping by the caller.
     */
    @GET("city/search")
    Observable<CityResponse> citySearch(@Query("title") String title);

    /**
     * Retrofit URL-encodes path values, so an id that contains a slash stays inside one segment
     * instead of adding a path level.
     */
    @GET("user/{userID}")
    Observable<UserProfileResponse> getUserProfile(@Path("userID") String userID);

    /**
     * Unlike most calls here, the list comes inside the generic ApiResponse envelope, so callers
     * must unwrap it before reading the trips.
     */
    @GET("user/{user_id}/active-trips")
    Observable<ApiResponse<List<ActiveTripsResponse>>> getLastActiveTrips(@Path("user_id") String user_id);

    /**
     * No path is annotated, so the caller passes the whole URL, including any query string, and an
     * absolute value bypasses the base URL.
     */
    @GET
    Observable<DriverTripsResponse> getDriverTrips(@Url String url);

    @GET("user/{user_id_driver}/turnover")
    Observable<TurnoverResponse> getTurnover(@Path("user_id_driver") String user_id_driver);

    /**
     * The amount goes in a form-encoded body, and a null amount makes Retrofit leave the field out
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("credit")
    Observable<CreditResponse> increaseCredit(@Field("amount") Integer amount);

    /**
     * invoice_id is an int written in decimal into the path, so 42 gives invoice/42/pay.
     */
    @GET("invoice/{invoice_id}/pay")
    Observable<PaymentUrlResponse> getPaymentUrl(@Path("invoice_id") int invoice_id);

    /**
     * The image part carries its own field name and file content, so its annotation takes no name,
     * while each text field is a named RequestBody. The _method part travels with the other
     * fields, the usual way to let a server treat a POST as another verb.
     */
    @Multipart
    @POST("user/{userID}")
    Observable<UserProfileResponse> updateUserProfile(@Path("userID") String userID,
                                             @Part MultipartBody.Part image,
                                             @Part("name") RequestBody name,
                                             @Part("birth_date") RequestBody birth_date,
                                             @Part("email") RequestBody email,
                                             @Part("gender") RequestBody gender,
                                             @Part("bank_account_bank_name") RequestBody bank_account_bank_name,
                                             @Part("bank_account_owner_name") RequestBody bank_account_owner_name,
                                             @Part("bank_account_shaba_number") RequestBody bank_account_shaba_number,
                                             @Part("bank_account_card_number") RequestBody bank_account_card_number,
                                             @Part("_method") RequestBody method);

    /**
     * Both photos arrive as prebuilt MultipartBody parts, and the ids and licence plate travel as
     * text parts. Unlike the profile update, this call sends no _method part.
     */
    @Multipart
    @POST("car")
    Observable<UserProfileResponse> updateCarInfo(@Part MultipartBody.Part horizontalPhoto,
                                         @Part MultipartBody.Part verticalPhoto,
                                         @Part("brand_id") RequestBody brand_id,
                                         @Part("model_id") RequestBody model_id,
                                         @Part("color_id") RequestBody color_id,
                                         @Part("licence_plate") RequestBody licence_plate,
                                         @Part("car_type_id") RequestBody car_type_id);

    /**
     * Follows the same pattern as the profile update, sending two file parts and a _method text
     * part on a POST.
     */
    @Multipart
    @POST("driver/{driver_id}")
    Observable<UserProfileResponse> updateDrivingLicenceAndTaxiCard(@Path("driver_id") String driver_id,
                                                           @Part MultipartBody.Part drivingLicence,
                                                           @Part MultipartBody.Part taxiCard,
                                                           @Part("_method") RequestBody method);

    /**
     * The response body is returned as a raw String, not mapped to an entity.
     */
    @FormUrlEncoded
    @POST("user/verify")
    Observable<String> verify(@Field("verify_code") String verifyCode, @Field("email") String email);


    /**
     * The mobile number is a path segment, and Retrofit URL-encodes it.
     */
    @GET("auth/login-token/{mobile}")
    Observable<LoginTokenResponse> loginToken(@Path("mobile") String mobile);

    /**
     * The converter serializes LoginRq as the request body.
     */
    @POST("auth/login")
    Observable<LoginResponse> login(@Body LoginRq loginRq);

    @POST("user")
    Observable<RegisterResponse> register(@Body UserRq userRq);

    @GET("country/{country_id}/province")
    Observable<String> province(@Path("country_id") String country_id);


    /**
     * Both ids go in the path and the device code goes in the query, on a POST with no body.
     */
    @POST("user/{user_id}/fcm/{reg_id}")
    Observable<UpdateFcmIDResponse> updateFcmID(@Path("user_id") String user_id, @Path("reg_id") String reg_id, @Query("device_code") String device_code);

    /**
     * location is sent as one string, so the caller must format the coordinates, and degree is
     * sent as a decimal integer.
     */
    @FormUrlEncoded
    @POST("driver/{user_id_driver}/location")
    Observable<MessageResponse> updateLocation(@Path("user_id_driver") String user_id_driver, @Field("location") String location, @Field("degree") int degree);

    @DELETE("auth/logout")
    Observable<MessageResponse> logout();

    /**
     * Availability is switched by verb on the same path: this POST sets it and the DELETE below
     * clears it.
     */
    @POST("driver/{user_id_driver}/available")
    Observable<MessageResponse> setAvailableDriver(@Path("user_id_driver") String user_id_driver);

    @DELETE("driver/{user_id_driver}/available")
    Observable<MessageResponse> unsetAvailableDriver(@Path("user_id_driver") String user_id_driver);

    /**
     * A null argument drops that filter from the query, and the response comes back as a raw
     * String.
     */
    @GET("passenger/trip/search")
    Observable<String> search(@Query("car_type_id") String car_type_id,
                     @Query("departure_city_id") String departure_city_id,
                     @Query("arrival_city_id") String arrival_city_id,
                     @Query("departure_at") String departure_at);

    /**
     * The caller builds the full URL, so geocoding requests can go to a host other than the base
     * URL. The forward variant below works the same way.
     */
    @GET
    Observable<CedarReverseGeocodingResponse> getCedarReverseGeocoding(@Url String url);

    @GET
    Observable<CedarForwardGeocodingResponse> getCedarForwardGeocoding(@Url String url);

    /**
     * This absolute URL replaces the base URL. Its fixed query parameters stay, and origin and
     * destination are appended after them.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json?sensor=false&language=fa&key=GOOGLE_MAPS_API_KEY")
    Observable<MapPolylineResponse> getPolyline(@Query("origin") String origin, @Query("destination") String destination);

    /**
     * Form POST to an absolute URL that sends the client credentials as fields and gets a token
     * response back.
     */
    @FormUrlEncoded
    @POST("https://api.cedarmaps.com/v1/token")
    Observable<CedarTokenResponse> getCedarMapToken(@Field("client_id") String client_id, @Field("client_secret") String client_secret);

//=========================================================================================Start Trip

    @FormUrlEncoded
    @POST("passenger/trip/request")
    Observable<TripRequestResponse> tripRequest(@Field("trip_type") String trip_type,
                                       @Field("car_type_id") String car_type_id,
                                       @Field("departure_point") String departure_point,
                                       @Field("arrival_point") String arrival_point,
                                       @Field("departure_at") String departure_at);

    /**
     * Repeats the fields of the trip request and adds the request id in the path, so the caller
     * sends the same values again when confirming.
     */
    @FormUrlEncoded
    @POST("passenger/trip/request/{trip_request_id}/confirm")
    Observable<TripRequestConfirmResponse> tripRequestConfirm(@Path("trip_request_id") String trip_request_id,
                                                     @Field("trip_type") String trip_type,
                                                     @Field("car_type_id") String car_type_id,
                                                     @Field("departure_point") String departure_point,
                                                     @Field("arrival_point") String arrival_point,
                                                     @Field("departure_at") String departure_at);

    /**
     * Accepting and rejecting address a trip request id, while the later driver steps use a
     * trip_id placeholder.
     */
    @POST("driver/trip/{trip_request_id}/accept")
    Observable<TripResponseForAcceptRequest> acceptTripRequest(@Path("trip_request_id") String trip_request_id);


    /**
     * Each driver step is a POST with no body on the trip path, and each returns
     * TripOperationResponse.
     */
    @POST("driver/trip/{trip_id}/go-to-passenger")
    Observable<TripOperationResponse> gotoPassenger(@Path("trip_id") String trip_id);

    @POST("driver/trip/{trip_id}/arrive-to-passenger")
    Observable<TripOperationResponse> arriveToPassenger(@Path("trip_id") String trip_id);

    @POST("driver/trip/{trip_id}/start")
    Observable<TripOperationResponse> startTrip(@Path("trip_id") String trip_id);

    /**
     * Rejecting uses DELETE on the request id and returns TripAcceptedResponse rather than
     * TripOperationResponse.
     */
    @DELETE("driver/trip/{trip_request_id}/reject")
    Observable<TripAcceptedResponse> rejectTripRequest(@Path("trip_request_id") String trip_request_id);

    @POST("driver/trip/{trip_id}/end")
    Observable<TripOperationResponse> endTrip(@Path("trip_id") String trip_id);

    /**
     * The score is a String path segment, so the caller formats the number, and 5 becomes
     * .../score/5.
     */
    @POST("driver/trip/{trip_id}/score/{score}")
    Observable<MessageResponse> setScore(@Path("trip_id") String trip_id,
                                @Path("score") String score);

    /**
     * Cancelling after acceptance is a DELETE on the trip id, while rejecting above works on the
     * request id.
     */
    @DELETE("driver/trip/{trip_id}/cancel")
    Observable<MessageResponse> tripCanceledAfterAccept(@Path("trip_id") String trip_id);


}
