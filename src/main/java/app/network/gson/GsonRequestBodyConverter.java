/*
 * Serialises a Retrofit request body to JSON. The Gson TypeAdapter writes the value through Gson's
 * configured JsonWriter into an in-memory okio Buffer, and those bytes become a RequestBody with a
 * fixed JSON media type.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 描述：GsonRequestBodyConverter
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The declared charset matches the UTF-8 writer used in convert, so the server decodes the
     * bytes the same way they were encoded.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get
            ("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.typeAdapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {
        // The whole body is held in memory before it is sent.
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // This must run before buffer.readByteString(), because closing the JsonWriter flushes the
        // OutputStreamWriter, which may still hold encoded characters.
        jsonWriter.close();
        return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    }
}
