package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import g.d0;
import g.y;

import h.f_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 描述：GsonRequestBodyConverter
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, d0> {
    /**
     * The charset in this media type must match the UTF_8 used for encoding below.
     */
    public static final y MEDIA_TYPE = y.e
            ("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.typeAdapter = adapter;
    }

    @Override public d0 convert(T value) throws IOException {
        f_2 buffer = new f_2();
        Writer writer = new OutputStreamWriter(buffer.M(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // This must run before buffer.l(), because closing the JsonWriter flushes the
        // OutputStreamWriter, which may still hold encoded characters.
        jsonWriter.close();
        return d0.create(buffer.l(), MEDIA_TYPE);
    }
}
