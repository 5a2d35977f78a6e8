/*
 * Records a server search found (SearchResponseDeserializer), as detached model objects in the
 * order the server ranked them.
 */
package com.ixmerex.fan.service.aws;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse {

    private final List<RealmObject> results = new ArrayList<>();

    public List<RealmObject> getResults() {
        return results;
    }
}
