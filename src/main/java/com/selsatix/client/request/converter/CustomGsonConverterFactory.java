/*
 * Plugs into Retrofit as a converter factory that builds converters from the one Gson held in
 * gson: responseBodyConverter makes one per declared answer type, and requestBodyConverter makes
 * one per body parameter type. A String answer is read whole with ResponseBody.string(). Every
 * other answer type is read by the Gson TypeAdapter for that type from the body's character
 * stream. Request bodies are written as UTF-8 JSON into an okio Buffer and sent with the JSON
 * media type.
 */
package com.selsatix.client.request.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson for request and response bodies, except that a String answer (Call&lt;String&gt;) is the
 * response text as it came, not parsed as JSON.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * Used as the Content-Type of every request body this factory builds.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact class String matches; a CharSequence or any parameterized type falls
        // through to Gson.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        // The body is closed in finally, so it is released even when reading
                        // throws.
                        value.close();
                    }
                }
            };
        }
        // The adapter is looked up once, when Retrofit asks for the converter, and is reused for
        // every response of that method.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.read(gson.newJsonReader(value.charStream()));
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The unchecked cast lets write take a plain Object, which is what Retrofit hands to
        // convert.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
                adapter.write(gson.newJsonWriter(writer), value);
                // Closing the writer flushes the characters still held by the encoder into the
                // buffer; reading the buffer before this could lose the tail of the JSON.
                writer.close();
                // readByteString drains the buffer into an immutable byte string that the body is
                // built from.
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
