/*
 * Gson-mapped region record with an abbreviation, a name, its own id and its country's id.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("Abbreviation") public String abbreviation;
    @SerializedName("CountryId") public long countryId;
    @SerializedName("Name") public String name;
    @SerializedName("StateId") public long stateId;
}
