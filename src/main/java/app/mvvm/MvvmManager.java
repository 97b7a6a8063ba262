/*
 * Acts as the library's static hub. It keeps the Application, lazily creates shared objects (Gson,
 * main-thread Handler, package name, OkHttp builder and client) through the provider functions,
 * and implements the request and response logging used by LoggingInterceptor. init must run first,
 * because the package name reads the stored Application. The client configurator and the logging
 * flags are read only when the builder and client are first created, so they must be set before
 * the first getClient call.
 */
package app.mvvm;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.calvitec.mvvm.base.MvvmActivity;
import com.calvitec.mvvm.utils.local.AppBackgroundRun;

import app.common.ActivityTracker;
import app.screen.AdapterHolder;
import app.screen.CrashHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class MvvmManager {

    // applied to the shared client builder before the client is built
    public static Function1<? super OkHttpClient.Builder, Unit> clientConfigurator;

    /**
     * Takes effect only if set before clientLazy is first evaluated; the built client is cached,
     * so a configurator set later is never applied to it.
     */
    public static final void setClientConfigurator(Function1<? super OkHttpClient.Builder, Unit> call) {
        clientConfigurator = call;
    }

    /**
     * LazyKt.lazy with no mode is synchronized, so each initializer runs at most once even across
     * threads, and the value is then cached.
     */
    public static final Lazy gsonLazy = LazyKt.lazy(GsonProvider.instance);

    public static final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    public static final Lazy mainHandlerLazy = LazyKt.lazy(MainHandlerProvider.instance);

    public static final Handler getMainHandler() {
        return (Handler) mainHandlerLazy.getValue();
    }

    public static final Lazy packageNameLazy = LazyKt.lazy(PackageNameProvider.instance);

    public static final String getPackageName() {
        return (String) packageNameLazy.getValue();
    }

    /**
     * Every call returns the same builder object, and it is the one ClientProvider configures and
     * builds.
     */
    public static final Lazy clientBuilderLazy =
        LazyKt.lazy(ClientBuilderProvider.instance);

    public static final OkHttpClient.Builder getClientBuilder() {
        Object value = clientBuilderLazy.getValue();
        return (OkHttpClient.Builder) value;
    }

    public static final Lazy clientLazy = LazyKt.lazy(ClientProvider.instance);

    public static final OkHttpClient getClient() {
        return (OkHttpClient) clientLazy.getValue();
    }

    public static final Response intercept(Interceptor.Chain chain) throws IOException {
        return logAndProceed(chain);
    }

    /**
     * Null until setApp or init runs.
     */
    public static Application app;

    public static final Application getApp() {
        return app;
    }

    public static final void setApp(Application application) {
        app = application;
    }

    /**
     * ActivityTracker supplies this list, and init registers it for activity lifecycle callbacks.
     */
    public static final List<Activity> getActivities() {
        return ActivityTracker.getActivities();
    }

    public static final Function1 getClientConfigurator() {
        return clientConfigurator;
    }

    public static final void configureActivity(Activity activity) {
        AdapterHolder adapterHolder = AdapterHolder.INSTANCE;
        MvvmConfig mvvmConfig = MvvmConfig.instance;
        // True only when screenAdaptation and adaptOtherActivities are both on and the activity is
        // not an MvvmActivity; both are on by default.
        adapterHolder.applyToActivity(activity, mvvmConfig.getScreenAdaptation() && mvvmConfig.getAdaptOtherActivities() && !(activity instanceof MvvmActivity));
    }

    /**
     * Order: the startup message is logged, the Application is stored, the Logger adapter is
     * added, the process lifecycle observer and activity tracker are registered, and the crash
     * handler is installed only when crashReporting is on.
     */
    public static final void init(Application application) {
        MvvmConfig mvvmConfig = MvvmConfig.instance;
        if (mvvmConfig.getLoggingEnabled()) {
            // The application's class name serves as the android.util.Log tag for the startup
            // message.
            String name = application.getClass().getName();
            String s = "---------------mvvm库初始化完毕-----------------------";
            if (DebugFlag.instance.getEnabled()) {
                Logger.i(s, new Object[0]);
            } else {
                Log.i(name, s);
            }
        }
        setApp(application);
        initLogger();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppBackgroundRun.INSTANCE);
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        if (mvvmConfig.getCrashReporting()) {
            CrashHandler.INSTANCE.install();
        }
    }

    public static final void initLogger() {
        if (!MvvmConfig.instance.getLoggingEnabled()) {
            return;
        }
        // No adapter is added unless loggingEnabled and DebugFlag are both on.
        if (!DebugFlag.instance.getEnabled()) {
            return;
        }
        // Pretty format without thread info or method lines, tagged "--->".
        FormatStrategy formatStrategy =
            PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(7).tag("--->").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    /**
     * Logs the request, proceeds down the chain, logs the response with its timing, and returns
     * the response it received.
     */
    public static final Response logAndProceed(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        StringBuilder sb = new StringBuilder();
        RequestBody body = request.body();
        String requestParams;
        // Form bodies are flattened as name:value pairs, each followed by a comma: fields a=1 and
        // b=2 give "a:1,b:2,", and an empty form gives an empty string.
        if (body instanceof FormBody) {
            int size = ((FormBody) body).size();
            for (int i = 0; i < size; i++) {
                sb.append(((FormBody) body).name(i));
                sb.append(":");
                sb.append(((FormBody) body).value(i));
                sb.append(",");
            }
            requestParams = sb.toString();
        } else {
            // Any other body is printed with String.valueOf, which gives "null" for a request
            // without a body, followed by a note that parameters are not printed.
            sb.append(String.valueOf(body));
            sb.append("\n不是FormBody，不支持打印请求参数");
            requestParams = sb.toString();
        }
        String requestLog = "发送请求：" + request.url() + "\n请求参数：" + requestParams + "\n请求头:\n" + request.headers();
        String tag = "网络请求日志拦截";
        if (DebugFlag.instance.getEnabled()) {
            Logger.i(requestLog, new Object[0]);
        } else {
            Log.i(tag, "--------------------------------------------------------");
            Log.i(tag, requestLog);
        }
        // The timing brackets only chain.proceed, so it covers the rest of the chain and the
        // network call but not the body reading below.
        long nanoTime = System.nanoTime();
        Response response = chain.proceed(request);
        long nanoTime2 = System.nanoTime();
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody == null ? null : responseBody.source();
        // A response without a body is returned with no response log.
        if (source == null) {
            return response;
        }
        // read the body into a copy so the caller can still consume the original
        source.request(Long.MAX_VALUE);
        Buffer clone = source.getBuffer().clone();
        ResponseBody responseBody2 = response.body();
        MediaType contentType = responseBody2 == null ? null : responseBody2.contentType();
        // Uses the Content-Type charset and falls back to UTF-8; a byte-order mark at the start of
        // the copy overrides both.
        Charset charset = contentType == null ? null : contentType.charset(Charsets.UTF_8);
        Charset bomCharset = Util.readBomAsCharset(clone, charset == null ? Charsets.UTF_8 : charset);
        // unzip when Content-Encoding mentions gzip, or when Accept-Encoding does and the body
        // starts with the gzip magic bytes
        String contentEncoding = response.header("Content-Encoding");
        // Matching is case-insensitive, so a value such as GZIP also counts.
        boolean gzip = contentEncoding != null && StringsKt.contains(contentEncoding, "gzip", true);
        if (!gzip) {
            String acceptEncoding = response.header("Accept-Encoding");
            gzip = acceptEncoding != null && StringsKt.contains(acceptEncoding, "gzip", true)
                && clone.size() >= 2 && clone.getByte(0) == (byte) 0x1f && clone.getByte(1) == (byte) 0x8b;
        }
        InputStream stream = clone.inputStream();
        if (gzip) {
            stream = new GZIPInputStream(stream);
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, bomCharset), 8192);
        String responseStr = TextStreamsKt.readText(bufferedReader);

        // Elapsed nanoseconds divided by 1E06 give milliseconds as a double; for example,
        // 12,500,000 ns prints as 12.5 ms.
        String responseLog = "{'响应链接':'" + response.request().url() + "','响应请求头':'" + response.headers() + "','响应时间':'" + (nanoTime2 - nanoTime) / 1E06 + " ms','响应数据':" + responseStr + "}";
        if (DebugFlag.instance.getEnabled()) {
            // only pretty-print bodies that look like a JSON object or array
            if (!StringsKt.startsWith(responseStr, '{', false) && !StringsKt.startsWith(responseStr, '[', false)
                    || !StringsKt.endsWith(responseStr, '}', false) && !StringsKt.endsWith(responseStr, ']', false)) {
                Logger.i(responseLog, new Object[0]);
            } else {
                Logger.json(responseLog);
            }
        } else {
            Log.i(tag, responseLog);
            Log.i(tag, "--------------------------------------------------------");
        }
        // The original response is returned untouched, because only a clone of its buffered bytes
        // was read.
        return response;
    }
}
