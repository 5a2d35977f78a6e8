package com.belrelia.sdk.core.models;

/**
 * A place of the user, as the preferences and the identity service hold it.
 */
public class Location extends BaseModel {

    private double latitude;
    private double longitude;
}
