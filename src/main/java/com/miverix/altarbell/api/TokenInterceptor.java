/*
 * Adds an Authorization header holding AccountUtils.getToken's value to each request. The token is
 * read per request, so a newly stored token is used without rebuilding the client, and header()
 * replaces any existing value.
 */
package com.miverix.altarbell.api;

import android.content.Context;

import com.miverix.altarbell.helper.AccountUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the stored token ("Bearer ...") with every call to the backend.
 */
public final class TokenInterceptor implements Interceptor {
    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", AccountUtils.getToken(context))
                .build());
    }
}
