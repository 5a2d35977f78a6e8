/*
 * Stand-in for Cloud Firestore's document (see FirebaseFirestore): its fields, integers as Long,
 * decimals as Double, objects as maps and arrays as lists.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data.get(field);
    }
}
