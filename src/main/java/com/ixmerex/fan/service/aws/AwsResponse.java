/*
 * What a content API call returned, once AwsResponseDeserializer has stored its records: the call
 * type (set by EndpointService) and, per ModelEnum name, the ids of the records of that type, in
 * the order the server sent them. EndpointService.cleanUpOldRecords prunes local rows by that map.
 */
package com.ixmerex.fan.service.aws;

import java.util.ArrayList;
import java.util.HashMap;

public class AwsResponse {

    private final HashMap<String, ArrayList<String>> idMap = new HashMap<>();
    private String tag;

    public HashMap<String, ArrayList<String>> getIdMap() {
        return idMap;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    void addId(String type, String id) {
        ArrayList<String> ids = idMap.get(type);
        if (ids == null) {
            ids = new ArrayList<>();
            idMap.put(type, ids);
        }
        ids.add(id);
    }
}
