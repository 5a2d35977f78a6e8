/*
 * Stand-in for Cloud Firestore (firebase-firestore is served by no registry), backed by the local
 * stand-in server: a collection's documents are the JSON array in the server's data file
 * files/firestore/<collection>.json (no file: an empty collection). Queries filter, order and
 * limit those documents here, as Firestore's query engine would; snapshot listeners get the
 * first snapshot at once and a new one whenever the documents change (checked every few seconds).
 * The server address comes from the system property standin.firestore, else from standin.port
 * (the stand-in server's port) on 127.0.0.1.
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public Query collection(String collectionPath) {
        return new Query(baseUrl() + collectionPath + ".json");
    }

    static String baseUrl() {
        String base = System.getProperty("standin.firestore");
        if (base == null) {
            base = "http://127.0.0.1:" + Integer.getInteger("standin.port", 18080) + "/files/firestore/";
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
