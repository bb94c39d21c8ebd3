/*
 * Carries the reply to a trip-request confirmation. Gson fills the single message field from the
 * "message" key. A reply without that key leaves it null.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class TripRequestConfirmResponse {

    @SuppressWarnings("unused")
    @SerializedName("message")
    private final String message;

    public TripRequestConfirmResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * {
     * "message": "string"
     * }
     */

}
