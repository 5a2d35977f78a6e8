/*
 * Response wrapping the list of State records parsed by Gson.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesResponse extends BaseResonseModel {

    @SerializedName("States") public List<State> states;

}
