/*
 * Response listing countries, each with id, abbreviation and name, plus the inherited status
 * fields.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountriesResponse extends BaseResonseModel {

    @SerializedName("Countries") public List<Country> countries;
}
