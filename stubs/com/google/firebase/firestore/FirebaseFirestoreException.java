/*
 * Stand-in for Cloud Firestore's error (see FirebaseFirestore): the documents could not be read.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
