/*
 * Converts a JSON element into a Flash and never returns null: when parsing yields null or throws
 * any Exception, a default Flash is returned instead.
 */
package com.selrodor.live.utils.loader;

import com.selrodor.live.model.lightshow.Flash;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class FlashJsonDeserializer implements JsonDeserializer<Flash> {

    /**
     * A separate plain Gson without custom adapters, so parsing here cannot re-enter this
     * deserializer.
     */
    private final Gson gson = new Gson();

    @Override
    public Flash deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            Flash flash = gson.fromJson(json, Flash.class);
            if (flash == null) {
                // A null result falls back to an empty flash
                return new Flash();
            }
            return flash;
        } catch (Exception ex) {
            return new Flash();
        }
    }
}
