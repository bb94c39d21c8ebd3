/*
 * Models a list of turnover entries: a message plus an array under "data". Each entry has an
 * amount, a cause text, a creation time and one related Service. Gson builds the List in array
 * order, one Data per element. A missing or null array makes getData() return null rather than an
 * empty list, so callers must check before looping.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TurnoverResponse {
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final List<Data> data;

    public TurnoverResponse(String message, List<Data> data) {
        this.message = message;
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        @SerializedName("id")
        private final int id;
        /**
         * Amount of this entry as a whole number. A missing key reads as 0, and a fractional JSON
         * number fails the parse.
         */
        @SerializedName("price")
        private final int price;
        @SerializedName("cause")
        private final String cause;
        @SerializedName("created_at")
        private final String createdAt;
        /**
         * May be null when the JSON has no service object, so getService() results need a check
         * before use.
         */
        @SerializedName("service")
        private final Service service;

        public Data(int id, int price, String cause, String createdAt, Service service) {
            this.id = id;
            this.price = price;
            this.cause = cause;
            this.createdAt = createdAt;
            this.service = service;
        }

        public String getCause() {
            return cause;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public Service getService() {
            return service;
        }

        public static class Service {
            @SerializedName("id")
            private final int id;
            @SerializedName("departure_at")
            private final String departureAt;
            @SerializedName("arrival_at")
            private final String arrivalAt;
            /**
             * Typed as Object because its JSON shape is not fixed here. Null stays null, and a
             * number such as 90 arrives as the Double 90.0, so a caller must cast and convert it.
             */
            @SerializedName("duration")
            private final Object duration;
            @SerializedName("status")
            private final String status;
            /**
             * Total of the service as an int, separate from the entry's own price. The two are not
             * compared or summed here.
             */
            @SerializedName("total_price")
            private final int totalPrice;
            @SerializedName("canceled_at")
            private final Object canceledAt;
            @SerializedName("created_at")
            private final String createdAt;
            @SerializedName("updated_at")
            private final String updatedAt;

            public Service(int id, String departureAt, String arrivalAt, Object duration, String status, int totalPrice, Object canceledAt, String createdAt, String updatedAt) {
                this.id = id;
                this.departureAt = departureAt;
                this.arrivalAt = arrivalAt;
                this.duration = duration;
                this.status = status;
                this.totalPrice = totalPrice;
                this.canceledAt = canceledAt;
                this.createdAt = createdAt;
                this.updatedAt = updatedAt;
            }

            public String getArrivalAt() {
                return arrivalAt;
            }

            public Object getCanceledAt() {
                return canceledAt;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDepartureAt() {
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

            public String getUpdatedAt() {
                return updatedAt;
            }
        }
    }


}
