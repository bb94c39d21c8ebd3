package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable arrival address: the city and the street address as free text.
 */
public class ArrivalAddress {

    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    // End of class.
}
