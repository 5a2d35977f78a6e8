/*
 * Gson adapter between a JSON array of numbers and a RealmList of RealmInteger, which is how Realm
 * stores a list of numbers (e.g. [1, 3] for the occupied bases). Elements go through IntTypeAdapter.
 */
package com.ixmerex.fan.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixmerex.fan.model.realm.RealmInteger;

import io.realm.RealmList;

import java.io.IOException;

public class RealmIntegerListAdapter extends TypeAdapter<RealmList<RealmInteger>> {

    private final IntTypeAdapter intTypeAdapter = new IntTypeAdapter();

    @Override
    public void write(JsonWriter out, RealmList<RealmInteger> list) throws IOException {
        if (list == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (RealmInteger integer : list) {
            intTypeAdapter.write(out, integer.getValue());
        }
        out.endArray();
    }

    @Override
    public RealmList<RealmInteger> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        RealmList<RealmInteger> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            RealmInteger integer = new RealmInteger();
            integer.setValue(intTypeAdapter.read(in));
            list.add(integer);
        }
        in.endArray();
        return list;
    }
}
