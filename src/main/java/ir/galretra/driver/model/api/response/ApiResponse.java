/*
 * Envelope that Gson fills from a JSON object's message and data keys; data takes the caller's
 * type, e.g. Car or List<Car>.
 */
package ir.galretra.driver.model.api.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
