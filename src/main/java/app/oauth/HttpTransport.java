package app.oauth;

import app.mvvm.MvvmManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;

import java.io.IOException;
import java.util.Map;

/**
 * Http 请求
 */

public class HttpTransport implements i.a.a.a.a.a {

    public OkHttpClient httpClient = MvvmManager.getClient();

    @Override
    public <T extends i.a.a.a.a.d.b_2> T a(i.a.a.a.a.c.a request, Map<String, String> headers, String requestMethod,
                                           Class<T> responseClass)
            throws i.a.a.a.b.a.b_2, i.a.a.a.b.a.a {

        // This is the body media type. A Content-Type entry in headers replaces it.
        MediaType mediaType = MediaType.parse("application/json");

        Request.Builder builder = new Request.Builder().j(request.c());

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Content-Type is matched in any letter case. It only sets the body media type and
                // is not copied as a header.
                if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                    mediaType = MediaType.parse(entry.getValue());
                } else {
                    builder.a(entry.getKey(), entry.getValue());
                }
            }
        }

        // If the request has no body, none is sent.
        RequestBody body = request.b() == null ? null : RequestBody.create(mediaType, request.b());
        builder.f(requestMethod, body);
        try {
            Response response = httpClient.a(builder.b()).execute();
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
