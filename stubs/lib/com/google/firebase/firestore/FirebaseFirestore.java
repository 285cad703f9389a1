// Stand-in for Cloud Firestore (firebase-firestore is not served): documents are read over HTTP
// from the server stand-in, at firestore/<collection>/<document> of the address that the app's
// setting (ServerAddress) gives.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
