// Stand-in for Cloud Firestore's document snapshot: the document's fields, read into a class
// by field name.
package com.google.firebase.firestore;

import com.google.gson.Gson;

public final class DocumentSnapshot {
    private final String json;

    DocumentSnapshot(String json) {
        this.json = json;
    }

    public <T> T toObject(Class<T> valueType) {
        return new Gson().fromJson(json, valueType);
    }
}
