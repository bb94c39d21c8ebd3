/*
 * Wraps the road endpoints of the injected RoadApiServices with Retrofit's asynchronous enqueue
 * and reports each outcome to a ResultCallback. Every method follows the same path. An HTTP
 * success with a body goes to onSuccess. An HTTP error goes to onFailure with the body's message
 * or "error unknown". A transport failure passes the exception message. The driver-specific calls
 * read the driver id from app preferences; listRoads can also recover it from the cached user
 * profile and store it back.
 */
package app.road.inject;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.apiservicesinterfaces.RoadApiServices;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.galretra.driver.model.api.response.ApiResponse;
import ir.galretra.driver.model.api.response.ResultCallback;
import ir.galretra.driver.model.api.response.Trip;

public class RoadManager {
    /**
     * Field-injected after construction, so a RoadManager built with new has a null service until
     * its members injector runs.
     */
    @Inject
    RoadApiServices roadService;

    @Inject
    public RoadManager() {}

    public void searchRoads(String query, ResultCallback<List<Trip>> callback) {
        // This call needs no driver id; the query goes straight to the service.
        roadService.searchRoad(query).enqueue(new Callback<ApiResponse<List<Trip>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<Trip>>> call, Response<ApiResponse<List<Trip>>> response) {
                if (response.isSuccessful()) {
                    // A successful response with a null body calls neither onSuccess nor
                    // onFailure, so the callback hears nothing.
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }
                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Trip>>> call, Throwable t) {
                // Called for I/O errors and for failures to convert the body; getMessage can be
                // null.
                callback.onFailure(t.getMessage());
            }
        });
    }

    public void deleteRoad(int id, ResultCallback<String> callback) {
        // Read from preferences, so it is null if nothing was stored; unlike listRoads, this call
        // has no fallback.
        String driverId = MyApp.getPreferences().getString("driverId");
        // Both ids are sent as strings: an id of 7 is sent as "7".
        roadService.deleteRoad(driverId, String.valueOf(id)).enqueue(new Callback<ApiResponse<List<Trip>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<Trip>>> call, Response<ApiResponse<List<Trip>>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Delete and add report the response message rather than its data.
                        callback.onSuccess(response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Trip>>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    public void listRoads(ResultCallback<List<Trip>> callback) {
        String driverId = MyApp.getPreferences().getString("driverId");
        // Fall back to the cached user profile when no driver id is stored yet
        if (driverId == null){
            // If data is null, Gson returns null and the next line throws a NullPointerException.
            String data = MyApp.getPreferences().getString("userProfile");
            UserProfileResponse userProfileResponse = MyApp.getGson().fromJson(data, UserProfileResponse.class);
            driverId = String.valueOf(userProfileResponse.getData().getDriver().getId());
            // Stored under the same key that deleteRoad and addRoad read, so later calls find the
            // id directly.
            MyApp.getPreferences().putString("driverId", driverId);
        }
        roadService.listDriverRoads(driverId).enqueue(new Callback<ApiResponse<List<Trip>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<Trip>>> call, Response<ApiResponse<List<Trip>>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }
                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Trip>>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    public void addRoad(int id, ResultCallback<String> callback) {
        String driverId = MyApp.getPreferences().getString("driverId");
        roadService.addRoad(driverId, String.valueOf(id)).enqueue(new Callback<ApiResponse<List<Trip>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<Trip>>> call, Response<ApiResponse<List<Trip>>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Trip>>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
