package com.selsatix.client.request.converter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Parts of a multipart request.
 */
public class MultipartConverter {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * A text part; null for a null value, so the part is left out of the request.
     */
    public static RequestBody stringToMultipartBodyPart(String value) {
        return value == null ? null : RequestBody.create(TEXT, value);
    }

    /**
     * An image file part named "files", with the file's name.
     */
    public static MultipartBody.Part filesToMultipartBodyPart(File file) {
        return MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(IMAGE, file));
    }
}
