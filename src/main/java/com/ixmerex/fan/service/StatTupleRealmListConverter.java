/*
 * Gson adapter for statistics lists (RealmList<StatTuple>). The server sends a statistics list as
 * one JSON object of key to value ({"points": "21", "fouls": 4}); a JSON array of {key, value}
 * objects is read too. Writing gives the object form back.
 */
package com.ixmerex.fan.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixmerex.fan.model.realm.StatTuple;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

public class StatTupleRealmListConverter implements JsonSerializer<RealmList<StatTuple>>, JsonDeserializer<RealmList<StatTuple>> {

    @Override
    public RealmList<StatTuple> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<StatTuple> tuples = new RealmList<>();
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                StatTuple tuple = new StatTuple();
                tuple.setKey(entry.getKey());
                tuple.setValue(entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                tuples.add(tuple);
            }
        } else if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                tuples.add((StatTuple) context.deserialize(element, StatTuple.class));
            }
        }
        return tuples;
    }

    @Override
    public JsonElement serialize(RealmList<StatTuple> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        for (StatTuple tuple : src) {
            json.addProperty(tuple.getKey(), tuple.getValue());
        }
        return json;
    }
}
