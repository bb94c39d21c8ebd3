/*
 * Holds only the message string of the reply, set once at creation or by Gson and returned
 * unchanged.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class LoginTokenResponse {

    @SerializedName("message")
    private final String message;

    public LoginTokenResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    // End of class.
}
