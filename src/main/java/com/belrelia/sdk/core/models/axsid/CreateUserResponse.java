/*
 * Deserialized result of a user-creation call: account type, email, name, OAuth tokens, client id,
 * consent flag and extra attributes. The nested name and oauth JSON objects fill the inner
 * UserDetails and Auth classes.
 */
package com.belrelia.sdk.core.models.axsid;

import com.belrelia.sdk.core.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateUserResponse extends BaseModel {

    private String type;
    private String email;
    @SerializedName("name")
    private UserDetails userDetails;
    @SerializedName("oauth")
    private Auth auth;
    private int axsClientId;
    /**
     * Kept as the raw JSON string so that an absent or empty value can be told apart from an
     * explicit false; isConsent() does the conversion.
     */
    @SerializedName("marketing_consent")
    private String isConsent;
    private List<AdditionalUserAttribute> additionalUserAttributes;


    /**
     * Returns null when the value is missing or empty. Otherwise Boolean.parseBoolean gives true
     * only for "true" in any letter case, so "TRUE" yields true and "yes" or "1" yields false.
     */
    public Boolean isConsent() {
        if (isConsent != null && !isConsent.isEmpty()) {
            return Boolean.parseBoolean(isConsent);
        } else {
            return null;
        }
    }

    public int getAxsClientId() {
        return axsClientId;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public Auth getAuth() {
        return auth;
    }

    /**
     * Reads the token straight from the nested Auth, so this and getRefreshToken need the response
     * to have contained an oauth object.
     */
    public String getAccessToken() {
        return auth.accessToken;
    }

    public String getRefreshToken() {
        return auth.refreshToken;
    }

    public class UserDetails {
        @SerializedName("first")
        private String firstName;
        @SerializedName("last")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    public class Auth {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;
    }

    public class AdditionalUserAttribute{
        private String key;
        private String value;
        private int category;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public int getCategory() {
            return category;
        }
    }

}
