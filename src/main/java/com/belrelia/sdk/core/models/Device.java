package com.belrelia.sdk.core.models;

/**
 * A device of the user: its operating system and identifier.
 */
public class Device extends BaseModel {

    private String os;
    private String id;

    public Device(String os, String id) {
        this.os = os;
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public String getId() {
        return id;
    }
}
