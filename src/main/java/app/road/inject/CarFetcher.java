/*
 * Wraps the car endpoints of CarApiServices in four asynchronous calls that add, update, list and
 * show a driver's cars. storeCar and updateCar build a multipart request from an optional image
 * file plus form text parts; fetchCars and showCar send nothing or only an id. Each call is
 * enqueued on Retrofit and returns at once, and its outcome reaches the caller's ResultCallback
 * later, with the ApiResponse envelope unwrapped to its data or its message. All four use the
 * injected carService field, which must be set before any call.
 */
package app.road.inject;

import ir.galretra.driver.model.apiservicesinterfaces.CarApiServices;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import ir.galretra.driver.model.api.response.ApiResponse;
import ir.galretra.driver.model.api.response.ResultCallback;
import ir.galretra.driver.model.api.response.car.Car;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarFetcher {

    /**
     * Set by CarFetcher_MembersInjector after the constructor runs; a CarFetcher built with new
     * and never injected throws NullPointerException on its first request.
     */
    @Inject
    CarApiServices carService;

    /**
     * Empty so CarFetcherFactory can call new CarFetcher() and then fill the field.
     */
    @Inject
    public CarFetcher(){

    }
    /**
     * entity to retrofit api request to add a new car for driver.
     * */

    public void storeCar(String platePart, String imageDir, int cityId, int typeId, int colorId, String digitPlate, int yearOfMade, final ResultCallback<Car> callback){

        // Stays null unless imageDir is non-empty; imageDir itself must not be null, because
        // isEmpty is called on it.
        MultipartBody.Part image=null;
        if (! imageDir.isEmpty()) {
            File file = new File(imageDir);
            // The part is named card_image and keeps the file's own name; the file is only read
            // when the request body is written, not here.
            image = MultipartBody.Part.createFormData("card_image",
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        //Scalars
        RequestBody rqBodyCityId = RequestBody.create(MultipartBody.FORM, String.valueOf(cityId));
        RequestBody rqBodyTypeId = RequestBody.create(MultipartBody.FORM, String.valueOf(typeId));
        // Numeric values travel as their decimal text, e.g. colorId 3 becomes the form value "3".
        RequestBody rqBodyColorId = RequestBody.create(MultipartBody.FORM, String.valueOf(colorId));
        RequestBody rqBodyLisencePlate = RequestBody.create(MultipartBody.FORM, digitPlate);
        RequestBody rqBodyYearOfMade = RequestBody.create(MultipartBody.FORM, String.valueOf(yearOfMade));

        // Arguments are positional and must follow the parameter order of CarApiServices.store;
        // enqueue returns immediately and the anonymous Callback handles the result later.
        carService.store(image,rqBodyCityId,rqBodyColorId,rqBodyLisencePlate,rqBodyYearOfMade).enqueue(new Callback<ApiResponse<Car>>() {
            @Override
            public void onResponse(Call<ApiResponse<Car>> call, Response<ApiResponse<Car>> response) {

                if (response.isSuccessful()) {
                    // A 2xx response with a null body triggers neither callback method; otherwise
                    // onSuccess gets the envelope's data, which Gson leaves null if the JSON had
                    // no data key.
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }

                } else {
                    // For a non-2xx status the message comes from the parsed body when there is
                    // one, else the fixed text "error unknown".
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Car>> call, Throwable t) {
                // Network and conversion errors arrive here; Throwable.getMessage can be null, so
                // onFailure may receive null.
                callback.onFailure(t.getMessage());
            }
        });



    }

    /**
     * entity to retrofit api request to update a  car for driver.
     * */

    public void updateCar(int carId, String platePart, String imageDir, int cityId, int typeId, int colorId, String digitPlate, int yearOfMade, final ResultCallback<Car> callback){

        // A form part holding the literal PUT, sent with the other fields through
        // carService.update.
        RequestBody method = RequestBody.create(MultipartBody.FORM, "PUT");
        MultipartBody.Part image=null;
        if (! imageDir.isEmpty()) {
            File file = new File(imageDir);
            image = MultipartBody.Part.createFormData("card_image",
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        //Scalars
        RequestBody rqBodyCityId = RequestBody.create(MultipartBody.FORM, String.valueOf(cityId));
        RequestBody rqBodyTypeId = RequestBody.create(MultipartBody.FORM, String.valueOf(typeId));
        RequestBody rqBodyColorId = RequestBody.create(MultipartBody.FORM, String.valueOf(colorId));
        RequestBody rqBodyLisencePlate = RequestBody.create(MultipartBody.FORM, digitPlate);
        RequestBody rqBodyYearOfMade = RequestBody.create(MultipartBody.FORM, String.valueOf(yearOfMade));

        // carId goes as its decimal string, e.g. 42 becomes "42"; result handling matches
        // storeCar.
        carService.update(String.valueOf(carId),method,image,rqBodyCityId,rqBodyColorId,rqBodyLisencePlate,rqBodyYearOfMade).enqueue(new Callback<ApiResponse<Car>>() {
            @Override
            public void onResponse(Call<ApiResponse<Car>> call, Response<ApiResponse<Car>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }

                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Car>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });



    }

    /**
     *  entity to retrofit api request to fetch registered cars for driver.
     * */
    public void fetchCars(final ResultCallback<List<Car>> callback){

        // Takes no parameters; on success the callback gets the data list, possibly null.
        carService.index().enqueue(new Callback<ApiResponse<List<Car>>>() {

            @Override
            public void onResponse(Call<ApiResponse<List<Car>>> call, Response<ApiResponse<List<Car>>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }

                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Car>>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });



    }

    /**
     *  entity to show car's details.
     * */
    public  void showCar(int carId, final ResultCallback<Car> callback){

        // The id is turned into text as in updateCar, and results are unwrapped as in the other
        // calls.
        carService.show(String.valueOf(carId)).enqueue(new Callback<ApiResponse<Car>>() {
            @Override
            public void onResponse(Call<ApiResponse<Car>> call, Response<ApiResponse<Car>> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body().getData());
                    }

                } else {
                    callback.onFailure(response.body() != null ? response.body().getMessage() : "error unknown");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Car>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });


    }
}
