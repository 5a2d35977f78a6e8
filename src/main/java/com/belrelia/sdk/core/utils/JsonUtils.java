package com.belrelia.sdk.core.utils;

import com.belrelia.sdk.core.managers.ResourceManager;

import java.util.HashMap;

public class JsonUtils {

    /** The members of a JSON object, nested objects and arrays as maps and lists. */
    public static HashMap<String, Object> jsontoHashMap(String json) {
        return ResourceManager.getInstance().getGsonInstance().fromJson(json, HashMap.class);
    }
}
