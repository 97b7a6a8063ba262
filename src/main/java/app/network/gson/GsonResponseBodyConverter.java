/*
 * Parses a Retrofit response body with a Gson TypeAdapter and rejects bodies that have data after
 * the first JSON value. It passes the result to an optional three-argument callback before
 * returning it, and the body is closed on every path.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import app.mvvm.MvvmConfig;

import kotlin.jvm.functions.Function3;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * 描述：GsonResponseBodyConverter
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;
    public final Function3<T, Throwable, Object, Object> resultCall;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Function3<T, Throwable, Object, Object> resultCall) {
        this.gson = gson;
        this.typeAdapter = adapter;
        this.resultCall = resultCall;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        try {
            // charStream decodes using the response's declared charset, with UTF-8 as OkHttp's
            // default.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            T result = typeAdapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            if (resultCall != null) {
                try {
                    // The success call is (result, null, result). If it throws, the error is
                    // logged when logging is enabled and the callback runs again as (null,
                    // throwable, result); an exception from that second call escapes convert, and
                    // otherwise the parsed result is returned either way.
                    resultCall.invoke(result,null,result);
                } catch (Throwable throwable) {
                    if (MvvmConfig.instance.getLoggingEnabled()) {
                        throwable.printStackTrace();
                    }
                    resultCall.invoke(null,throwable,result);
                }
            }
            return result;
        } finally {
            value.close();
        }
    }
}
