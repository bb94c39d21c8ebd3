/*
 * Models a reverse geocoding reply: a status string and a Result holding one address and city,
 * plus a flag the caller sets after parsing.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CedarReverseGeocodingResponse {

    /**
     * This flag is not part of the response body. Its Expose settings ask Gson neither to read nor
     * to write it, so it stays false until setArrival is called and its value comes from the
     * caller, not the server.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isArrival = false;
    @SerializedName("result")
    private final Result result;
    @SerializedName("status")
    private final String status;

    public CedarReverseGeocodingResponse(Result result, String status) {
        this.result = result;
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public boolean isArrival() {
        return isArrival;
    }

    public void setArrival(boolean arrival) {
        isArrival = arrival;
    }

    public static class Result {

        @SerializedName("address")
        private final String address;
        @SerializedName("city")
        private final String city;

        public Result(String address, String city) {
            this.address = address;
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        // End of class.
    }

    // End of class.
}
