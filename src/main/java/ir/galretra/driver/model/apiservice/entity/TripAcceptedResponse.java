/*
 * Parses a trip acceptance reply into a message and a Data object holding one int id. The id is
 * reached through getData().getId(). A null or absent data key leaves getData null, and a missing
 * id reads as 0.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class TripAcceptedResponse {

    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    public TripAcceptedResponse(String message, Data data) {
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

        @SerializedName("id")
        private final int id;

        public Data(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        // End of class.
    }

    // End of class;
}
