package com.miverix.altarbell.di;

import com.miverix.altarbell.api.ApiService;
import com.miverix.altarbell.api.TokenInterceptor;

import f.d.f.a0;
import f.d.f.c;
import f.d.f.c0.o_2;
import f.d.f.j_2;
import f.d.f.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import n.e0;
import n.p0.a;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A stateless module; DaggerAppComponent.Factory creates one per graph.
 */
public final class NetworkModule {

  public final j_2 provideGson() {
    o_2 excluder = o_2.i;
    x longSerializationPolicy = x.DEFAULT;
    c fieldNamingPolicy = c.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    List<a0> factories = new ArrayList<>();
    List hierarchyFactories = new ArrayList<>();
    // Both lists are empty, so allFactories gets capacity 3 (0 + 0 + 3) and stays empty. The two
    // reverse calls then change nothing.
    ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
    allFactories.addAll(factories);
    Collections.reverse(allFactories);
    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    j_2 gson =
        new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false,
            true, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories,
            allFactories);
    return gson;
  }

  public final e0 provideOkhttp(
      TokenInterceptor tokenTokenInterceptor, a logging) {
    e0.a builder = new e0().c();
    builder.a(tokenTokenInterceptor);
    // The durations are 60, 10 and 60 seconds, set through three different builder methods; keep
    // each value paired with its own method.
    builder.d(60, TimeUnit.SECONDS);
    builder.a(logging);

    builder.c(10, TimeUnit.SECONDS);
    builder.b(60, TimeUnit.SECONDS);

    // The client is built only after every builder call above has run.
    e0 okHttpClient = new e0(builder);

    return okHttpClient;
  }

  public final ApiService provideApiService(j_2 gson, e0 okHttpClient) {
    // Retrofit decodes bodies with the injected gson, and RxJava2CallAdapterFactory lets the
    // interface methods return RxJava 2 types. Each call to this method creates a new ApiService.
    ApiService create = new Retrofit.Builder()
        .baseUrl("https://service.example/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()
        .create(ApiService.class);
    return create;
  }

  public final a provideLogging() {
    a logging = new a(null, 1);
    logging.b(a.a_2.NONE);
    return logging;
  }
}
