package app.oauth;

import app.mvvm.MvvmManager;

import g.a0;
import g.c0;
import g.d0;
import g.e0;
import g.y;

import java.io.IOException;
import java.util.Map;

/**
 * Http 请求
 */

public class HttpTransport implements i.a.a.a.a.a {

    public a0 httpClient = MvvmManager.getClient();

    @Override
    public <T extends i.a.a.a.a.d.b_2> T a(i.a.a.a.a.c.a request, Map<String, String> headers, String requestMethod,
                                           Class<T> responseClass)
            throws i.a.a.a.b.a.b_2, i.a.a.a.b.a.a {

        // This is the body media type. A Content-Type entry in headers replaces it.
        y mediaType = y.g("application/json");

        c0.a builder = new c0.a().j(request.c());

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Content-Type is matched in any letter case. It only sets the body media type and
                // is not copied as a header.
                if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                    mediaType = y.g(entry.getValue());
                } else {
                    builder.a(entry.getKey(), entry.getValue());
                }
            }
        }

        // If the request has no body, none is sent.
        d0 body = request.b() == null ? null : d0.create(mediaType, request.b());
        builder.f(requestMethod, body);
        try {
            e0 response = httpClient.a(builder.b()).execute();
            return i.a.a.a.a.d.c_2.a(response.a().string(), response.a().contentType().toString(),
                    response.u(), response.I().e(), responseClass);
        } catch (IOException e) {
            throw new i.a.a.a.b.a.b_2(e);
        }
    }

    /**
     * Nothing is released here; the client comes from MvvmManager.
     */
    @Override
    public void shutdown() {
    }
}
