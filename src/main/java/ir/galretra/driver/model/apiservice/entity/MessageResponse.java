package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply that carries only the server message; Gson ignores any other key.
 */
public class MessageResponse {

    @SerializedName("message")
    private final String message;

    public MessageResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    // End of class.
}
