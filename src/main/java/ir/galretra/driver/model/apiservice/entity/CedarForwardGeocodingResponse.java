/*
 * Models a forward geocoding reply as Gson reads it: a status string plus a list of Results, each
 * with an address, name, type, id, a Components breakdown and a Location. All fields are final and
 * set once. Gson does not call these constructors; it allocates the objects and writes the fields
 * by reflection, so the constructors serve only code that builds instances directly. Nothing is
 * parsed beyond the JSON structure, so location values stay as strings.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CedarForwardGeocodingResponse {

    /**
     * May be null when the key is absent and may also be empty, so check both before taking the
     * first match.
     */
    @SerializedName("results")
    private final List<Results> results;
    /**
     * Stored as sent; nothing here compares it to a known value.
     */
    @SerializedName("status")
    private final String status;

    public CedarForwardGeocodingResponse(List<Results> results, String status) {
        this.results = results;
        this.status = status;
    }

    public List<Results> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public static class Results {
        @SerializedName("address")
        private final String address;
        @SerializedName("components")
        private final Components components;
        /**
         * A primitive int, so an absent or null id reads back as 0.
         */
        @SerializedName("id")
        private final int id;
        @SerializedName("location")
        private final Location location;
        @SerializedName("name")
        private final String name;
        @SerializedName("type")
        private final String type;

        public Results(String address, Components components, int id, Location location, String name, String type) {
            this.address = address;
            this.components = components;
            this.id = id;
            this.location = location;
            this.name = name;
            this.type = type;
        }

        public String getAddress() {
            return address;
        }

        public Components getComponents() {
            return components;
        }

        public int getId() {
            return id;
        }

        public Location getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public static class Components {
            @SerializedName("city")
            private final String city;
            @SerializedName("country")
            private final String country;
            /**
             * Districts and localities are lists of names that may be empty or null, while city,
             * country and province are single strings.
             */
            @SerializedName("districts")
            private final List<String> districts;
            @SerializedName("localities")
            private final List<String> localities;
            @SerializedName("province")
            private final String province;

            public Components(String city, String country, List<String> districts, List<String> localities, String province) {
                this.city = city;
                this.country = country;
                this.districts = districts;
                this.localities = localities;
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public List<String> getDistricts() {
                return districts;
            }

            public List<String> getLocalities() {
                return localities;
            }

            public String getProvince() {
                return province;
            }
        }

        public static class Location {
            @SerializedName("bb")
            private final Bb bb;
            /**
             * The center is kept as the raw string the service sends. Nothing here splits it into
             * separate numbers, so callers must parse it themselves.
             */
            @SerializedName("center")
            private final String center;

            public Location(Bb bb, String center) {
                this.bb = bb;
                this.center = center;
            }

            public Bb getBb() {
                return bb;
            }

            public String getCenter() {
                return center;
            }

            /**
             * Holds the ne and sw values of the bb object, each as an unparsed string.
             */
            public static class Bb {
                @SerializedName("ne")
                private final String ne;
                @SerializedName("sw")
                private final String sw;

                public Bb(String ne, String sw) {
                    this.ne = ne;
                    this.sw = sw;
                }

                public String getNe() {
                    return ne;
                }

                public String getSw() {
                    return sw;
                }

                // End of class.
            }
            // End of class.
        }
        // End of class.
    }
    // End of class.
}
