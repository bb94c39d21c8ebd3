/*
 * Holds the single access_token string from a token reply, set once and returned unchanged; an
 * absent key leaves it null.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class CedarTokenResponse {

    @SerializedName("access_token")
    private final String accessToken;

    public CedarTokenResponse(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    // End of class.
}
