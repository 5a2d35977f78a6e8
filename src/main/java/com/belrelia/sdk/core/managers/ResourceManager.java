package com.belrelia.sdk.core.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared resources of the SDK: the one Gson it reads and writes JSON with.
 */
public class ResourceManager {

    private static ResourceManager instance;

    private final Gson gson = new GsonBuilder().create();

    public static ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public Gson getGsonInstance() {
        return gson;
    }
}
