/*
 * Plain user record whose public fields Gson fills: snake_case keys for the names and postal code,
 * plus email, password and a list of devices.
 */
package com.belrelia.sdk.core.models.axsid;

import com.belrelia.sdk.core.models.BaseModel;
import com.belrelia.sdk.core.models.Device;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserResponse extends BaseModel {

    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("postal_code")
    public String postCode;
    public String email;
    public String password;
    public List<Device> devices;
}
