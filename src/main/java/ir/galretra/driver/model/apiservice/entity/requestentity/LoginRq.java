/*
 * Builds the login body from the caller's phone number and confirmation code, plus a role read
 * from the app at construction time. Gson writes each field under the key named in its annotation.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

import com.google.gson.annotations.SerializedName;

import ir.galretra.driver.appconfig.MyApp;

public class LoginRq {

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("login_token")
    private final String loginToken;

    @SerializedName("role")
    private final String role;

    public LoginRq(String p_phoneNUmber, String p_confirmCode) {
        this.mobile = p_phoneNUmber;
        // The confirmation code goes out under the login_token key.
        this.loginToken = p_confirmCode;
        // The role is not a parameter. It is whatever MyApp.getModuleName() returns when the
        // object is built.
        this.role = MyApp.getModuleName();

    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRole() {
        return role;
    }
}
