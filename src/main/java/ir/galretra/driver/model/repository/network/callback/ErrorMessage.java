/*
 * Holds one message string, which the SerializedName mapping lets Gson fill from a JSON message
 * field.
 */
package ir.galretra.driver.model.repository.network.callback;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {

    @SerializedName("message")
    private final String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
