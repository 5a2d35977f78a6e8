/*
 * Reads a search response, {"data": [records]} like the other content calls, into detached model
 * objects; search results are shown, not stored.
 */
package com.ixmerex.fan.service.aws;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmObject;

import java.lang.reflect.Type;

public class SearchResponseDeserializer implements JsonDeserializer<SearchResponse> {

    @Override
    public SearchResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SearchResponse response = new SearchResponse();
        for (JsonObject record : AwsResponseDeserializer.records(json)) {
            RealmObject model = AwsResponseDeserializer.parse(record, context);
            if (model != null) {
                response.getResults().add(model);
            }
        }
        return response;
    }
}
