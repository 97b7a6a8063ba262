/*
 * Retrofit converter factory backed by Gson. For each endpoint type it looks up Gson's TypeAdapter
 * and returns either a request converter that writes JSON or a response converter. The response
 * converter parses the JSON and then reports the parsed value, or an error raised while reporting
 * it, to the resultCall callback.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.functions.Function3;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述：GsonConverterFactory
 * 设置数据转JavaBean的回调，方便处理异常
 */
public class GsonConverterFactory<T> extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static <T> GsonConverterFactory<T> createDefault(Function3<T, Throwable,Object, Object> resultCall) {
        return create(new Gson(),resultCall);
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static <T> GsonConverterFactory<T> create(Gson gson,Function3<T, Throwable,Object, Object> resultCall) {
        // gson must be non-null; resultCall may be null, in which case responses are parsed
        // without a callback.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory<T>(gson,resultCall);
    }

    public final Gson gson;
    public final Function3<T, Throwable,Object, Object> resultCall;

    public GsonConverterFactory(Gson gson,Function3<T, Throwable,Object, Object> resultCall) {
        this.gson = gson;
        this.resultCall = resultCall;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                         Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The cast to TypeAdapter<T> is unchecked and erased, so the factory's T is not matched
        // against the endpoint type; resultCall receives whatever object the adapter built.
        return new GsonResponseBodyConverter<T>(gson, (TypeAdapter<T>) adapter,resultCall);
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                             Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Request bodies involve no callback.
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
