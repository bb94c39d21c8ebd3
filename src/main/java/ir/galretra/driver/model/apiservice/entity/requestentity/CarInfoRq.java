/*
 * Holds one car record's ids and its document, picture and plate strings. The constructor sets
 * every field once and the getters only read them back, so nothing changes after construction.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

public class CarInfoRq {
    private int      carID;
    private int      brandID;
    private int      modelID;
    private int      colorID;
    private int      carTypeID;
    private String   drivingLicense;
    private String   taxiCard;
    private String   picture;
    private String   cardImage;
    /**
     * This field keeps its underscore name, unlike the camel-case fields around it, and is read
     * through getLicence_plate.
     */
    private String   licence_plate;

    // The first argument is accepted but not stored.
    public CarInfoRq(int p_id,
                     int       p_carID,
                     int       p_brandID,
                     int       p_modelID,
                     int       p_colorID,
                     int       p_carTypeID,
                     String    p_drivingLicense,
                     String    p_taxiCard,
                     String    p_picture,
                     String    p_cardImage,
                     String p_licence_plate) {
        // Each argument goes to the field of the same role, starting from the second argument. For
        // example, new CarInfoRq(9, 4, ...) gives getCarID() == 4.
        this.carID = p_carID;
        this.brandID = p_brandID;
        this.modelID = p_modelID;
        this.colorID = p_colorID;
        this.carTypeID = p_carTypeID;
        this.drivingLicense = p_drivingLicense;
        this.taxiCard = p_taxiCard;
        this.picture = p_picture;
        this.cardImage = p_cardImage;
        this.licence_plate = p_licence_plate;
    }


    public int getBrandID() {
        return brandID;
    }

    public int getCarID() {
        return carID;
    }

    public int getCarTypeID() {
        return carTypeID;
    }

    public String getCardImage() {
        return cardImage;
    }

    public int getColorID() {
        return colorID;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public int getModelID() {
        return modelID;
    }

    public String getPicture() {
        return picture;
    }

    public String getTaxiCard() {
        return taxiCard;
    }
}
