/*
 * Builds the sign-up body with the user's mobile, name, family name and invite code, plus a role
 * taken from the app. Gson writes each field under the key named in its annotation.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

import com.google.gson.annotations.SerializedName;

import ir.galretra.driver.appconfig.MyApp;

public class UserRq {

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("name")
    private final String name;

    @SerializedName("family")
    private final String family;

    @SerializedName("role")
    private final String role;

    @SerializedName("invite_code")
    private final String inviteCode;

    public UserRq(String p_mobile, String p_name, String p_family,String pInviteCode) {
        this.mobile = p_mobile;
        this.name = p_name;
        this.family = p_family;
        // The role comes from MyApp.getModuleName() at construction, so callers cannot choose it.
        this.role = MyApp.getModuleName();
        // The invite code is passed through unchanged under the invite_code key.
        this.inviteCode = pInviteCode ;
    }

    public String getFamily() {
        return family;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
