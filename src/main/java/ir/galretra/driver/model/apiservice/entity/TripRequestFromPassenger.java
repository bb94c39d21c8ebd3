/*
 * Models one trip request as Gson reads it from a JSON object. Every field is final and is filled
 * by key through its @SerializedName name. The two address types nest as objects under
 * departure_address and arrival_address, while road and invoice reuse the shared base response
 * types. Values are set once and the getters hand them out unchanged, so nothing is derived or
 * checked. Timestamps stay as raw strings.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class TripRequestFromPassenger {

    @SerializedName("id")
    private final int id;
    @SerializedName("trip_type")
    private final String tripType;
    @SerializedName("departure_address")
    private final DepartureAddress departureAddress;
    @SerializedName("arrival_address")
    private final ArrivalAddress arrivalAddress;
    @SerializedName("departure_at")
    private final String departureAt;
    /**
     * Read as a number, not a JSON boolean. A JSON null or a missing key leaves the primitive at
     * 0, so 0 here cannot tell an unconfirmed request apart from an absent value.
     */
    @SerializedName("is_confirmed")
    private final int isConfirmed;
    /**
     * Typed as Object, so Gson keeps a JSON null as null and turns any other value into its
     * generic form. For example, a number such as 7 arrives as the Double 7.0 and an object
     * arrives as a map. The same holds for canceledAt, deletedAt and canceledBy.
     */
    @SerializedName("job_id")
    private final Object jobId;
    @SerializedName("canceled_at")
    private final Object canceledAt;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("deleted_at")
    private final Object deletedAt;
    @SerializedName("canceled_by")
    private final Object canceledBy;
    @SerializedName("status")
    private final String status;
    @SerializedName("road")
    private final BaseRoadResponse road;
    @SerializedName("invoice")
    private final BaseInvoiceResponse invoice;

    /**
     * Stores each argument as given, with no null checks. Gson fills the fields by reflection and
     * does not need this constructor.
     */
    public TripRequestFromPassenger(int id, String tripType, DepartureAddress departureAddress, ArrivalAddress arrivalAddress, String departureAt, int isConfirmed, Object jobId, Object canceledAt, String updatedAt, Object deletedAt, Object canceledBy, String status, BaseRoadResponse road, BaseInvoiceResponse invoice) {
        this.id = id;
        this.tripType = tripType;
        this.departureAddress = departureAddress;
        this.arrivalAddress = arrivalAddress;
        this.departureAt = departureAt;
        this.isConfirmed = isConfirmed;
        this.jobId = jobId;
        this.canceledAt = canceledAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.canceledBy = canceledBy;
        this.status = status;
        this.road = road;
        this.invoice = invoice;
    }

    public ArrivalAddress getArrivalAddress() {
        return arrivalAddress;
    }

    public Object getCanceledAt() {
        return canceledAt;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public DepartureAddress getDepartureAddress() {
        return departureAddress;
    }

    public String getDepartureAt() {
        return departureAt;
    }

    public int getId() {
        return id;
    }

    public BaseInvoiceResponse getInvoice() {
        return invoice;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public Object getJobId() {
        return jobId;
    }

    public BaseRoadResponse getRoad() {
        return road;
    }

    public String getStatus() {
        return status;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Holds the city and address text of the departure point. It has the same two keys as
     * ArrivalAddress but is a separate type, so one cannot be passed where the other is expected.
     */
    public static class DepartureAddress {
        @SerializedName("city")
        private final String city;
        @SerializedName("address")
        private final String address;

        public DepartureAddress(String city, String address) {
            this.city = city;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }

    public static class ArrivalAddress {
        @SerializedName("city")
        private final String city;
        @SerializedName("address")
        private final String address;

        public ArrivalAddress(String city, String address) {
            this.city = city;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }
}
