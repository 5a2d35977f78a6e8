/*
 * Gson adapter for int and Integer fields, lenient about how the server writes numbers: a number, or a
 * number in text ("12", or "12.0" as 12); null, empty or non-numeric text gives null (a primitive field then
 * keeps its default) instead of failing the whole object.
 */
package com.ixmerex.fan.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString().trim();
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException notWhole) {
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException notNumber) {
                return null;
            }
        }
    }
}
