// Stand-in for Firebase Authentication (firebase-auth is not served): the app only takes the
// instance, so this holds nothing.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
