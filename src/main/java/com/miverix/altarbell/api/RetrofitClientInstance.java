package com.miverix.altarbell.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.miverix.altarbell.common.Common;

import app.net.intercept.JsonContentTypeInterceptor;
import app.net.intercept.OfflineCacheInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Clients built outside the Dagger graph: the backend's, which sends the token and answers from
 * its cache when offline, and the Bible API's, which sends JSON.
 */
public final class RetrofitClientInstance {
    private static final String BASE_URL = "https://service.example/";
    private static final String BIBLE_API_URL = "https://bible.example/v1/";

    private RetrofitClientInstance() {
    }

    public static Retrofit getRetrofitInstance(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(context.getCacheDir(), Common.cacheSize))
                .addInterceptor(new OfflineCacheInterceptor(context))
                .build();
        return build(context, BASE_URL, client);
    }

    public static Retrofit getExternalRetrofitInstance(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(JsonContentTypeInterceptor.instance)
                .build();
        return build(context, BIBLE_API_URL, client);
    }

    /** Callbacks come back on the main thread, where the callers post their results. */
    private static Retrofit build(Context context, String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(ServerAddress.of(baseUrl))
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
}
