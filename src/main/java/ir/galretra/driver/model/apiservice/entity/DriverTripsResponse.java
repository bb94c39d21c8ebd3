/*
 * Parses a paged list of a driver's trips in three layers: the outer object with a message, a Data
 * page holding page metadata, and a list of InnerData trip entries. Each entry links a
 * BaseTripRequest, a BaseTripResponse and the BaseUserResponse in canceled_by, so reading one trip
 * walks data, then data again, then the nested objects. All fields are final and written by Gson
 * through reflection. The only logic is getCode, which turns a missing code into an empty string.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverTripsResponse {

    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    public DriverTripsResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    // Root data.
    public static class Data {

        /**
         * Page metadata is stored as sent: the current page number, the path, and the links to the
         * next and previous pages. Nothing here builds or follows those links, and a link that is
         * absent or null stays null.
         */
        @SerializedName("current_page")
        private final int currentPage;
        /**
         * The trip entries for this page; null when the key is absent, so check before iterating.
         */
        @SerializedName("data")
        private final List<InnerData> data;
        @SerializedName("next_page_url")
        private final String nextPageUrl;
        @SerializedName("path")
        private final String path;
        @SerializedName("prev_page_url")
        private final String prevPageUrl;

        public Data(int currentPage, List<InnerData> data, String nextPageUrl, String path, String prevPageUrl) {
            this.currentPage = currentPage;
            this.data = data;
            this.nextPageUrl = nextPageUrl;
            this.path = path;
            this.prevPageUrl = prevPageUrl;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<InnerData> getData() {
            return data;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public String getPath() {
            return path;
        }

        public String getPrevPageUrl() {
            return prevPageUrl;
        }

        // Real data.
        public static class InnerData {
            @SerializedName("id")
            private final int id;
            /**
             * The timing, duration and cancellation fields are typed Object, so each holds
             * whatever JSON value arrives: null, a String, a Double for any number (a duration of
             * 15 reads as 15.0), or a Map for an object. Callers must check the type before use.
             */
            @SerializedName("departure_at")
            private final Object departureAt;
            @SerializedName("arrival_at")
            private final Object arrivalAt;
            @SerializedName("duration")
            private final Object duration;
            @SerializedName("status")
            private final String status;
            @SerializedName("code")
            private final String code;
            /**
             * A primitive int. An absent or null total reads back as 0, and a fractional or
             * out-of-range number makes Gson fail rather than round.
             */
            @SerializedName("total_price")
            private final int totalPrice;
            @SerializedName("canceled_at")
            private final Object canceledAt;
            @SerializedName("created_at")
            private final String createdAt;
            @SerializedName("updated_at")
            private final String updatedAt;
            @SerializedName("canceled_by")
            private final BaseUserResponse canceledBy;
            @SerializedName("trip_request")
            private final BaseTripRequest tripRequest;
            @SerializedName("trip_response")
            private final BaseTripResponse tripResponse;

            public InnerData(int id, Object departureAt, Object arrivalAt, Object duration, String status, String code, int totalPrice, Object canceledAt, String createdAt, String updatedAt, BaseUserResponse canceledBy, BaseTripRequest tripRequest, BaseTripResponse tripResponse) {
                this.id = id;
                this.departureAt = departureAt;
                this.arrivalAt = arrivalAt;
                this.duration = duration;
                this.status = status;
                this.code = code;
                this.totalPrice = totalPrice;
                this.canceledAt = canceledAt;
                this.createdAt = createdAt;
                this.updatedAt = updatedAt;
                this.canceledBy = canceledBy;
                this.tripRequest = tripRequest;
                this.tripResponse = tripResponse;
            }

            public Object getArrivalAt() {
                return arrivalAt;
            }

            public Object getCanceledAt() {
                return canceledAt;
            }

            public BaseUserResponse getCanceledBy() {
                return canceledBy;
            }

            /**
             * Never returns null: when the code key was absent or null it returns "", so callers
             * can display or compare it without a null check. An empty result looks the same as an
             * empty code sent by the server.
             */
            public String getCode() {
                if (code == null) {
                    return "";
                }
                return code;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Object getDepartureAt() {
                return departureAt;
            }

            public Object getDuration() {
                return duration;
            }

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            public BaseTripRequest getTripRequest() {
                return tripRequest;
            }

            public BaseTripResponse getTripResponse() {
                return tripResponse;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            // End of real data.
        }

        // End of root data.
    }

    // End of class.
}
