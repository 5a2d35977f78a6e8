/*
 * One country entry from a countries response: numeric id, abbreviation and display name.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("CountryId") public long countryId;
    @SerializedName("Abbreviation") public String abbreviation;
    @SerializedName("Name") public String name;
}
