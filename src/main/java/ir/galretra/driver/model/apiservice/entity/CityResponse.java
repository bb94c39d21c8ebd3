/*
 * Parses a city list reply: a message string and a list of Data entries, each with an int id, a
 * title and its Province nested inline. Every field is final and filled by Gson through reflection
 * rather than through the constructors.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final List<Data> data;

    public CityResponse(String message, List<Data> data) {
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

        /**
         * An absent or null id reads back as 0.
         */
        @SerializedName("id")
        private final int id;
        @SerializedName("title")
        private final String title;
        /**
         * Gson builds a separate Province for each city entry, so two cities in one province hold
         * equal but distinct objects. Compare them by getId, not by reference.
         */
        @SerializedName("province")
        private final Province province;

        public Data(int id, String title, Province province) {
            this.id = id;
            this.title = title;
            this.province = province;
        }

        public int getId() {
            return id;
        }

        public Province getProvince() {
            return province;
        }

        public String getTitle() {
            return title;
        }

        public static class Province {
            @SerializedName("id")
            private final int id;
            @SerializedName("title")
            private final String title;

            public Province(int id, String title) {
                this.id = id;
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            // End of class.
        }

        // End of class.
    }

    // End of class.
}
