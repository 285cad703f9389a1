// Stand-in for Cloud Firestore's document reference: get() fetches the document's fields as a
// JSON object from the server stand-in, on a background thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.miverix.altarbell.api.ServerAddress;

import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DocumentReference {
    private static final OkHttpClient client = new OkHttpClient();
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        Request request = new Request.Builder()
                .url(ServerAddress.of("https://firestore.example/firestore/" + path)).build();
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code() + " for " + path);
                }
                return new DocumentSnapshot(response.body().string());
            }
        });
    }
}
