package app.net.intercept;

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

public final class JsonContentTypeInterceptor implements n.b0 {
    public static final JsonContentTypeInterceptor instance = new JsonContentTypeInterceptor();

    @Override
    public k0 intercept(b0.a chain) throws IOException {
        g_2 realChain = (g_2) chain;
        g0 request = realChain.f_4;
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
        headersBuilder.a("Content-Type", "application/json");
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
