/*
 * Describes a user record as Gson reads it from JSON, mapping each snake_case key to a field and
 * nesting the picture as its own object. Like BaseTripResponse, it is a mutable bean with an
 * implicit no-argument constructor and plain setters, none of which check or convert their input.
 * DriverTripsResponse uses it as the canceled_by value. Any key the server omits leaves its field
 * at the Java default.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class BaseUserResponse {

    /**
     * Every text field here stays a String exactly as sent, including number-like values such as
     * the account, postal and national codes. Nothing validates their format or length.
     */
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("address")
    private String address;
    @SerializedName("birth_date")
    private String birthDate;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("email")
    private String email;
    /**
     * The verification and other timestamp fields are raw strings, not parsed dates, and a null
     * value is stored as null.
     */
    @SerializedName("email_verified_at")
    private String emailVerifiedAt;
    @SerializedName("family")
    private String family;
    @SerializedName("gender")
    private String gender;
    /**
     * The user's own id is an int, while inviter_id and registrar_user_id below are Strings.
     * Gson's String reading also accepts a JSON number there, so an inviter_id of 42 is read as
     * the text "42".
     */
    @SerializedName("id")
    private int id;
    @SerializedName("invite_code")
    private String inviteCode;
    @SerializedName("inviter_id")
    private String inviterId;
    @SerializedName("login_token_expires_at")
    private String loginTokenExpiresAt;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mobile_verified_at")
    private String mobileVerifiedAt;
    @SerializedName("name")
    private String name;
    @SerializedName("national_code")
    private String nationalCode;
    @SerializedName("phone")
    private String phone;
    /**
     * A nested object parsed by BasePictureResponse's own mapping; it is null when the key is
     * absent or null.
     */
    @SerializedName("picture")
    private BasePictureResponse picture;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("register_type")
    private String registerType;
    @SerializedName("registrar_user_id")
    private String registrarUserId;
    /**
     * The three counters are primitive ints. An absent or null value leaves 0. A fractional number
     * such as 12.5, or one past the int range, makes Gson's int reading fail with an exception
     * instead of rounding or wrapping.
     */
    @SerializedName("total_score")
    private int totalScore;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("used_score")
    private int usedScore;
    @SerializedName("wallet")
    private int wallet;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public String getFamily() {
        return family;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviterId() {
        return inviterId;
    }

    /**
     * Returned as the raw string, so callers that compare it with a clock must parse it
     * themselves.
     */
    public String getLoginTokenExpiresAt() {
        return loginTokenExpiresAt;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileVerifiedAt() {
        return mobileVerifiedAt;
    }

    public String getName() {
        return name;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPhone() {
        return phone;
    }

    public BasePictureResponse getPicture() {
        return picture;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getRegistrarUserId() {
        return registrarUserId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUsedScore() {
        return usedScore;
    }

    public int getWallet() {
        return wallet;
    }

    /**
     * Setters store the given value unchanged, with no null or range checks, so a caller can put
     * the object in any state the JSON could have produced.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setLoginTokenExpiresAt(String loginTokenExpiresAt) {
        this.loginTokenExpiresAt = loginTokenExpiresAt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileVerifiedAt(String mobileVerifiedAt) {
        this.mobileVerifiedAt = mobileVerifiedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(BasePictureResponse picture) {
        this.picture = picture;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setRegistrarUserId(String registrarUserId) {
        this.registrarUserId = registrarUserId;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsedScore(int usedScore) {
        this.usedScore = usedScore;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }

    // End of class.
}
