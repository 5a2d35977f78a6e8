/*
 * Carries access and refresh tokens, account type, email, name and client id. Gson maps the nested
 * fields from snake_case token keys and from first/last name keys. Both nested objects start
 * non-null.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

public class TokenCookie extends BaseModel {

    public OAuth oauth = new OAuth();
    public String type;
    public String email;
    public Name name = new Name();
    public Integer axsClientID;

    public static class OAuth {

        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;

    }

    public static class Name {

        @SerializedName("first")
        public String firstName;
        @SerializedName("last")
        public String lastName;

    }

}
