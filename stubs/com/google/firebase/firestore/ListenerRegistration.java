/*
 * Stand-in for Cloud Firestore's listener registration (see FirebaseFirestore): removing it stops
 * the snapshots.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
