/*
 * OkHttp interceptor that hands each chain to MvvmManager.intercept, which logs the request and
 * response.
 */
package app.mvvm;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain it = chain;
        return MvvmManager.intercept(it);
    }
}
