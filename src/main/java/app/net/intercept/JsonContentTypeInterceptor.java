/*
 * An OkHttp interceptor that adds a JSON Content-Type header to each request before passing it on.
 * It holds no state, so a single static instance can be reused.
 */
package app.net.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonContentTypeInterceptor implements Interceptor {
    public static final JsonContentTypeInterceptor instance = new JsonContentTypeInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so any Content-Type already on the request is
        // kept alongside this one.
        return chain.proceed(request.newBuilder().addHeader("Content-Type", "application/json").build());
    }
}
