/*
 * Gson adapter between a JSON array of strings and a RealmList of RealmString, which is how Realm
 * stores a list of texts (e.g. the restricted e-mail suffixes).
 */
package com.ixmerex.fan.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixmerex.fan.model.realm.RealmString;

import io.realm.RealmList;

import java.io.IOException;

public class RealmStringListAdapter extends TypeAdapter<RealmList<RealmString>> {

    @Override
    public void write(JsonWriter out, RealmList<RealmString> list) throws IOException {
        // A null list is written as JSON null, not as an empty array.
        if (list == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (RealmString string : list) {
            // A RealmString whose value is null is written as JSON null, because
            // JsonWriter.value(String) writes null for a null string.
            out.value(string.getValue());
        }
        out.endArray();
    }

    @Override
    public RealmList<RealmString> read(JsonReader in) throws IOException {
        // A JSON null for the whole field gives a null list, so only an actual array yields a
        // RealmList, possibly empty.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        RealmList<RealmString> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            RealmString string = new RealmString();
            // A null element still adds a RealmString with no value, so the list keeps the array's
            // length and order. For example, ["a", null] gives two elements, the second empty.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                string.setValue(in.nextString());
            }
            list.add(string);
        }
        in.endArray();
        return list;
    }
}
