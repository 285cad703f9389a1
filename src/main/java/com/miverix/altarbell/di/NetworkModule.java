/*
 * Supplies the networking objects that the root component caches: a lenient Gson, an OkHttpClient
 * with two interceptors and fixed timeouts, an ApiService built by Retrofit from both, and a
 * logging interceptor. The methods hold no state; callers pass in the dependencies through the
 * factory classes.
 */
package com.miverix.altarbell.di;

import com.miverix.altarbell.api.ApiService;
import com.miverix.altarbell.api.ServerAddress;
import com.miverix.altarbell.api.TokenInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

  public final Gson provideGson() {
    // Identity field names, nulls left out, HTML escaped, lenient parsing.
    Gson gson = new GsonBuilder().setLenient().create();
    return gson;
  }

  public final OkHttpClient provideOkhttp(
      TokenInterceptor tokenInterceptor, HttpLoggingInterceptor logging) {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    // Added before logging, so the token interceptor runs first on each request and the logging
    // interceptor sees whatever it changed.
    builder.addInterceptor(tokenInterceptor);
    builder.writeTimeout(60, TimeUnit.SECONDS);
    builder.addInterceptor(logging);

    // Reads give up six times sooner than writes or connects: 10 s against 60 s.
    builder.readTimeout(10, TimeUnit.SECONDS);
    builder.connectTimeout(60, TimeUnit.SECONDS);

    OkHttpClient okHttpClient = builder.build();

    return okHttpClient;
  }

  public final ApiService provideApiService(Gson gson, OkHttpClient okHttpClient) {
    // Each call builds a new Retrofit; DoubleCheck in the root component makes this happen once
    // per graph.
    return new Retrofit.Builder()
        .baseUrl(ServerAddress.of("https://service.example/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()
        .create(ApiService.class);
  }

  public final HttpLoggingInterceptor provideLogging() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // NONE makes the interceptor pass calls through without writing any log output.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    return logging;
  }
}
