/*
 * Tests CustomGsonConverterFactory through a Retrofit instance built with it, and
 * MultipartConverter directly. Body objects become UTF-8 JSON. A String answer keeps its raw text
 * while other types are parsed from JSON. Pin-upload parts are either plain text or file parts
 * named files.
 */
package com.selsatix.client.request.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selsatix.client.model.body.RegisterBody;
import com.selsatix.client.model.library.ErrorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Retrofit;

/** The request bodies that registration and pin upload send, and the answers they read back. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    /**
     * Empty arrays for the parameter and method annotations that the converter lookups take, so no
     * annotation steers which converter is chosen.
     */
    private static final Annotation[] NONE = new Annotation[0];
    /**
     * Retrofit's builder requires a base URL, but no request is ever made here.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(CustomGsonConverterFactory.create()).build();

    /**
     * Writes the body into an Okio buffer and reads it back as UTF-8, which is the text that would
     * go on the wire.
     */
    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void aBodyObjectIsSentAsUtf8Json() throws Exception {
        RegisterBody register = new RegisterBody();
        register.setUnionId("wx-1");
        register.setName("宝宝妈");
        RequestBody body = retrofit.<RegisterBody>requestBodyConverter(RegisterBody.class, NONE, NONE).convert(register);

        // The full content type, charset included, is compared; the name set above is not ASCII,
        // so the charset matters.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        String json = text(body);
        assertTrue(json, json.contains("\"unionId\":\"wx-1\""));
        assertTrue(json, json.contains("\"name\":\"宝宝妈\""));
    }

    @Test
    public void aStringAnswerIsTheTextAsItCameAndOtherAnswersAreParsed() throws Exception {
        MediaType type = MediaType.parse("text/plain");
        // The same text/plain media type is returned unchanged for String but parsed as JSON for
        // ErrorModel, so the converter chooses by target type, not by content type.
        assertEquals("code sent", retrofit.<String>responseBodyConverter(String.class, NONE)
                .convert(ResponseBody.create(type, "code sent")));
        ErrorModel error = retrofit.<ErrorModel>responseBodyConverter(ErrorModel.class, NONE)
                .convert(ResponseBody.create(type, "{\"code\":1000,\"message\":\"过期\"}"));
        assertEquals(1000, error.getCode());
        assertEquals("过期", error.getMessage());
    }

    @Test
    public void pinUploadPartsAreTextOrNamedImageFilesAndANullTextIsLeftOut() throws Exception {
        RequestBody description = MultipartConverter.stringToMultipartBodyPart("海边");
        assertEquals("text/plain; charset=UTF-8", description.contentType().toString());
        assertEquals("海边", text(description));
        // A null text gives a null part, which Retrofit leaves out of a multipart request.
        assertNull(MultipartConverter.stringToMultipartBodyPart(null));

        File file = File.createTempFile("pin", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        MultipartBody.Part part = MultipartConverter.filesToMultipartBodyPart(file);
        // createTempFile randomises the file name, so the expected header is built from the name
        // it gave; the part itself is always named files.
        assertEquals("form-data; name=\"files\"; filename=\"" + file.getName() + "\"", part.headers().get("Content-Disposition"));
        assertEquals(3, part.body().contentLength());
    }
}
