/*
 * Parses a login reply into a message and a nested Data holding the token string. Reading the
 * token takes getData().getToken(), and getData returns null when the data key is absent, so check
 * it first.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    public LoginResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {

        @SerializedName("token")
        private final String token;

        public Data(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        // End of class.
    }

    // End of class.
}
