/*
 * Gson model for a driver record with its nested user, timestamps, document strings, availability
 * flag and score. Each JSON key maps by @SerializedName to a field with a plain getter and setter,
 * and nothing is validated or converted.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class BaseDriverResponse {
    @SerializedName("created_at")
    private String createdAt ;

    @SerializedName("driving_licence")
    private String drivingLicence ;

    @SerializedName("id")
    private int id ;

    /**
     * This is an int, not a boolean, so the server must send a number such as 0 or 1; a JSON true
     * or false makes Gson fail the parse.
     */
    @SerializedName("is_available")
    private int isAvailable ;

    /**
     * Holds fractional scores such as 4.5; an absent key reads as 0.0, which cannot be told apart
     * from a real zero score.
     */
    @SerializedName("score")
    private float score ;

    @SerializedName("taxi_card")
    private String taxiCard ;

    @SerializedName("user")
    private BaseUserResponse user ;

    /**
     * Null when the key is absent or null in the JSON; nothing here interprets the string.
     */
    @SerializedName("validated_at")
    private String validatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDrivingLicence() {
        return drivingLicence;
    }

    public int getId() {
        return id;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public float getScore() {
        return score;
    }

    public String getTaxiCard() {
        return taxiCard;
    }

    public BaseUserResponse getUser() {
        return user;
    }

    public String getValidatedAt() {
        return validatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDrivingLicence(String drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTaxiCard(String taxiCard) {
        this.taxiCard = taxiCard;
    }

    public void setUser(BaseUserResponse user) {
        this.user = user;
    }

    public void setValidatedAt(String validatedAt) {
        this.validatedAt = validatedAt;
    }
}
