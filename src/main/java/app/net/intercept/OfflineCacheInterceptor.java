/*
 * An OkHttp interceptor that adds the account token as an Authorization header to each request.
 * When the device reports no connection, it also rewrites the caching headers so the response
 * comes from OkHttp's cache instead of the network.
 */
package app.net.intercept;

import android.content.Context;

import com.miverix.altarbell.common.Common;
import com.miverix.altarbell.helper.AccountUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class OfflineCacheInterceptor implements Interceptor {
    public final Context context;

    public OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Connectivity is checked on every call, so each request follows the network state at that
        // moment.
        boolean online = Common.isConnectedToInternet(context);
        Request.Builder builder = request.newBuilder();
        if (!online) {
            // Offline: serve from cache only, accepting entries up to 30 days old
            builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 2592000);
            builder.addHeader("Authorization", AccountUtils.getToken(context));
            builder.removeHeader("Pragma");
        } else {
            builder.addHeader("Authorization", AccountUtils.getToken(context));
        }
        return chain.proceed(builder.build());
    }
}
