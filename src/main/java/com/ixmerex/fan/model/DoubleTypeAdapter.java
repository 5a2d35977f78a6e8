/*
 * Gson adapter for double and Double fields, lenient about how the server writes numbers: a number, or a
 * number in text ("12.5"); null, empty or non-numeric text gives null (a primitive field then
 * keeps its default) instead of failing the whole object.
 */
package com.ixmerex.fan.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString().trim();
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException notWhole) {
            return null;
        }
    }
}
