/*
 * Carries the reply to an FCM ID update. Gson sets the single message field from the "message" key
 * and leaves it null if the key is absent.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class UpdateFcmIDResponse {

    @SuppressWarnings("unused")
    @SerializedName("message")
    private final String message;

    public String getMessage() {
        return message;
    }

    public UpdateFcmIDResponse(String message) {
        this.message = message;
    }

    /**
     * {
     * "message": "string"
     * }
     */

}
