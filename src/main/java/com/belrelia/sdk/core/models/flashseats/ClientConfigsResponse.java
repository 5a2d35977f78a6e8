/*
 * Client registration data whose configs field is itself a JSON string; getSiteConfigId parses it
 * on demand to pull out the site configuration id.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class ClientConfigsResponse extends BaseResonseModel {

    @SerializedName("client_name") public String client_name;
    @SerializedName("secret") public String secret;
    @SerializedName("redirect_uris") public ArrayList<String> redirect_uris;
    @SerializedName("random_id") public String random_id;
    @SerializedName("configs") public String configs;

    /**
     * Falls back to "1" when configs is null, parses to null, or lacks flashSeats.siteSkinId. For
     * configs {"flashSeats":{"siteSkinId":5}} the value reads as 5.0, becomes "5.0", and the
     * result is "5".
     */
    public String getSiteConfigId () {
        String siteConfigId = "1";

        if (configs != null) {
            Gson gson = new Gson();
            Map result = gson.fromJson(configs, Map.class);
            if (result != null) {
                Map flashSeats = (Map) result.get("flashSeats");
                if (flashSeats != null && flashSeats.get("siteSkinId") != null) {
                    // Gson parses numbers as doubles, so drop the fractional part
                    siteConfigId = String.valueOf(flashSeats.get("siteSkinId")).split("\\.")[0];
                }
            }
        }

        return siteConfigId;
    }
}
