/*
 * Carries the message string of a trip operation reply and has no other fields; the message is
 * null when the key is absent.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class TripOperationResponse {

    @SerializedName("message")
    private final String message;

    public TripOperationResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    // End of class.
}
