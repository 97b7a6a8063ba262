/*
 * Builds the shared OkHttpClient.Builder that MvvmManager creates lazily: it starts from
 * OkHttpClientFactory's default builder, sets connect, read and write timeouts of three minutes
 * each, and adds LoggingInterceptor when both flags allow it.
 */
package app.mvvm;

import app.network.OkHttpClientFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class ClientBuilderProvider
    extends Lambda<OkHttpClient.Builder>
    implements Function0<OkHttpClient.Builder> {

    public static final ClientBuilderProvider instance = new ClientBuilderProvider();

    public ClientBuilderProvider() {
        super(0);
    }

    @Override
    public final OkHttpClient.Builder invoke() {
        OkHttpClient.Builder createDefaultClientBuilder = OkHttpClientFactory.createDefaultClientBuilder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        createDefaultClientBuilder.connectTimeout(3L, timeUnit);
        createDefaultClientBuilder.readTimeout(3L, timeUnit);
        createDefaultClientBuilder.writeTimeout(3L, timeUnit);
        // network logging only when logging and the debug flag are both on
        if (MvvmConfig.instance.getLoggingEnabled() && DebugFlag.instance.getEnabled()) {
            // The flags are read once, when the lazy builder is first created, so changing them
            // afterwards does not add or remove this interceptor.
            createDefaultClientBuilder.addNetworkInterceptor(new LoggingInterceptor());
        }
        return createDefaultClientBuilder;
    }
}
