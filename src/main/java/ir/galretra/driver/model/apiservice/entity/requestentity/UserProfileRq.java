/*
 * Holds either a driver's document update or a personal and bank profile update, depending on
 * which of its two constructors is used. Each constructor fills only its own group of fields. The
 * other group keeps Java defaults, so its getters return 0 for ints and null for Strings.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

public class UserProfileRq {

    /**
     * Only the profile constructor sets this field. driverID is a separate field that only the
     * document constructor sets.
     */
    private int id;
    private String name;
    private int driverID;
    private String gender;
    private String birthDate;
    private String bankName;
    private String bankOwner;
    private String bankShaba;
    private String bankCart;
    private String picture;
    private String drivingLicense;
    private String taxiCard;
    private String email;

    /**
     * Document form: sets driverID, drivingLicense and taxiCard only. id stays 0, and every
     * profile and bank field stays null.
     */
    public UserProfileRq(int p_driverID,
                         String p_drivingLicense,
                         String p_taxiCard){

        this.driverID = p_driverID ;
        this.drivingLicense = p_drivingLicense ;
        this.taxiCard = p_taxiCard ;

    }

    public String getBankCart() {
        return bankCart;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankOwner() {
        return bankOwner;
    }

    public String getBankShaba() {
        return bankShaba;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public int getDriverID() {
        return driverID;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getTaxiCard() {
        return taxiCard;
    }



    /**
     * Profile form: sets id and the personal and bank fields. driverID stays 0, and drivingLicense
     * and taxiCard stay null.
     */
    public UserProfileRq(
                   int      p_userID,
                   String   p_Name,
                   String   p_email,
                   String   p_Gender,
                   String   p_birthDate,
                   String   p_bankName,
                   String   p_bankOwner,
                   String   p_bankShaba,
                   String   p_bankCart,
                   String   p_picture){

        this.id = p_userID;
        this.name = p_Name;
        this.email = p_email;
        this.gender = p_Gender;
        this.birthDate = p_birthDate;
        this.picture = p_picture;
        this.bankName = p_bankName;
        this.bankOwner = p_bankOwner;
        this.bankShaba = p_bankShaba;
        this.bankCart = p_bankCart;


    }
}
