package app.net.intercept;

import android.content.Context;

import com.miverix.altarbell.common.Common;
import com.miverix.altarbell.helper.AccountUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import n.a0;
import n.b0;
import n.g0;
import n.j0;
import n.k0;
import n.o0.c;
import n.o0.h.g_2;
import n.z;

public final class OfflineCacheInterceptor implements n.b0 {
    public final Context context;

    public OfflineCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public k0 intercept(b0.a chain) throws IOException {
        g_2 realChain = (g_2) chain;
        g0 request = realChain.f_4;
        boolean online = Common.isConnectedToInternet(context);
        new LinkedHashMap<>();
        a0 url = request.b;
        String method = request.c_3;
        j0 body = request.e;
        Map tags;
        if (request.f_4.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f_4);
        }
        z.a headersBuilder = request.d.f();
        if (!online) {
            // Offline: serve from cache only, accepting entries up to 30 days old
            z.b headerChecks = z.h;
            headerChecks.a("Cache-Control");
            headerChecks.b("public, only-if-cached, max-stale=" + 2592000, "Cache-Control");
            headersBuilder.f("Cache-Control");
            headersBuilder.c("Cache-Control", "public, only-if-cached, max-stale=" + 2592000);
            headersBuilder.a("Authorization", AccountUtils.getToken(context));
            headersBuilder.f("Pragma");
        } else {
            headersBuilder.a("Authorization", AccountUtils.getToken(context));
        }
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        z headers = headersBuilder.d();
        byte[] bytes = c.a_4;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = l.n.j_2.g;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.a(new g0(url, method, headers, body, immutableTags));
    }
}
