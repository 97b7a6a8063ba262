/*
 * Carries Oltu OAuth client requests over the OkHttpClient that MvvmManager provides. execute
 * builds an OkHttp request from the Oltu request's URL, headers and body, and runs it
 * synchronously on the calling thread. It then hands the body text, content type, status code and
 * headers to Oltu's response factory, which builds the requested response class.
 */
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

public class HttpTransport implements org.apache.oltu.oauth2.client.HttpClient {

    public OkHttpClient httpClient = MvvmManager.getClient();

    @Override
    public <T extends org.apache.oltu.oauth2.client.response.OAuthClientResponse> T execute(org.apache.oltu.oauth2.client.request.OAuthClientRequest request, Map<String, String> headers, String requestMethod,
                                           Class<T> responseClass)
            throws org.apache.oltu.oauth2.common.exception.OAuthSystemException, org.apache.oltu.oauth2.common.exception.OAuthProblemException {

        // JSON stays the body type unless a Content-Type header overrides it.
        MediaType mediaType = MediaType.parse("application/json");

        Request.Builder builder = new Request.Builder().url(request.getLocationUri());

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Content-Type is matched case-insensitively and becomes the body type instead of
                // a header, because OkHttp derives that header from the body.
                if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                    mediaType = MediaType.parse(entry.getValue());
                } else {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        // With no body the method gets null, which OkHttp accepts for GET but rejects for POST.
        RequestBody body = request.getBody() == null ? null : RequestBody.create(mediaType, request.getBody());
        builder.method(requestMethod, body);
        try {
            Response response = httpClient.newCall(builder.build()).execute();
            // Non-2xx responses are not thrown here; their code and body go to the factory.
            // string() reads the body fully and closes it.
            MediaType contentType = response.body().contentType();
            return org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory.createCustomResponse(response.body().string(), contentType == null ? null : contentType.toString(),
                    response.code(), response.headers().toMultimap(), responseClass);
        } catch (IOException e) {
            throw new org.apache.oltu.oauth2.common.exception.OAuthSystemException(e);
        }
    }

    @Override
    public void shutdown() {
    }
}
