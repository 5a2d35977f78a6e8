/*
 * Reads a content API response and stores its records. The server answers
 * {"data": record or [records], "included": [records]}; each record is a flat JSON object with
 * its "id" and its "type", the ModelEnum name that gives its model class (EVENT = Game, ...).
 * Every record is parsed with the app's Gson (EndpointService.buildGson), keeps its raw JSON in
 * "self" when its class implements RawJson, and is written to the local database in one
 * transaction (copyToRealmOrUpdate). The ids go to the response's id map under their type, so that
 * EndpointService.cleanUpOldRecords can prune the rows a list call no longer returns.
 */
package com.ixmerex.fan.service.aws;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.RawJson;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public class AwsResponseDeserializer implements JsonDeserializer<AwsResponse> {

    @Override
    public AwsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AwsResponse response = new AwsResponse();
        List<JsonObject> records = records(json);
        List<RealmObject> models = new ArrayList<>();
        for (JsonObject record : records) {
            RealmObject model = parse(record, context);
            if (model != null) {
                models.add(model);
                response.addId(record.get("type").getAsString(), record.get("id").getAsString());
            }
        }
        if (!models.isEmpty()) {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                for (RealmObject model : models) {
                    realm.copyToRealmOrUpdate(model);
                }
                realm.commitTransaction();
            } catch (RuntimeException e) {
                realm.cancelTransaction();
                throw new JsonParseException("Could not store the records", e);
            } finally {
                realm.close();
            }
        }
        return response;
    }

    /** The records of a response: its "data" (one or many) and its "included" ones. */
    static List<JsonObject> records(JsonElement json) {
        List<JsonObject> records = new ArrayList<>();
        if (json == null || !json.isJsonObject()) {
            return records;
        }
        JsonObject root = json.getAsJsonObject();
        for (String member : new String[]{"data", "included"}) {
            JsonElement element = root.get(member);
            if (element == null || element.isJsonNull()) {
                continue;
            }
            JsonArray array = element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
            if (element.isJsonObject()) {
                array.add(element);
            }
            for (JsonElement record : array) {
                if (record.isJsonObject()) {
                    records.add(record.getAsJsonObject());
                }
            }
        }
        return records;
    }

    /** The model object of one record, or null when its type is unknown or it has no id. */
    static RealmObject parse(JsonObject record, JsonDeserializationContext context) {
        JsonElement type = record.get("type");
        JsonElement id = record.get("id");
        ModelEnum modelEnum = type == null || type.isJsonNull() ? null : ModelEnum.fromString(type.getAsString());
        if (modelEnum == null || id == null || id.isJsonNull()) {
            AppLogger.error("Skipped a record of unknown type or without id: " + type);
            return null;
        }
        RealmObject model = context.deserialize(record, modelEnum.getClazz());
        if (model instanceof RawJson) {
            ((RawJson) model).setSelf(record.toString());
        }
        return model;
    }
}
