/*
 * Plugs Gson into Retrofit as the JSON converter in both directions. The factory answers for every
 * type it is asked about, building one Gson TypeAdapter per type. Request objects are written as
 * UTF-8 JSON bodies. Replies are read fully into a string, rewritten once, then parsed with the
 * adapter.
 */
package ro.weldanix.padapp.repository.networking;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import retrofit2.Retrofit;
import retrofit2.Converter;

import okio.Buffer;

public class ViperJsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    private final Gson gson;

    public ViperJsonConverterFactory() {
        gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Never returns null, so Retrofit sends every @Body parameter to this converter, whatever
        // its type.
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(adapter);
    }

    private static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter adapter;

        GsonResponseBodyConverter(TypeAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException, MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
            // Every quoted "null" in the raw text becomes an empty string before parsing. A string
            // field the server sends as "null" therefore arrives as "", while a bare JSON null is
            // left alone. A key spelled "null" is rewritten too.
            String json = responseBody.string().replace("\"null\"", "\"\"");
            try {
                // The body is closed in the finally block whether parsing succeeds or throws.
                return (T) this.adapter.fromJson(json);
            } finally {
                //Cleanup
                responseBody.close();
            }
        }
    }

    private static final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);

            JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
            this.adapter.write(jsonWriter, value);

            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
            // bytes before this point would miss characters still held by the writer.
            jsonWriter.close();

            return RequestBody.create(MEDIA_TYPE, buffer.readByteArray());
        }
    }
}
