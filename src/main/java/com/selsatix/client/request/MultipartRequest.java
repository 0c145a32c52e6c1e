/*
 * Uploads a profile image as a multipart request, with the file under the part name imageFile. The
 * response is read as a plain String, and failures are reported through a new
 * OnResponseErrorListener.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.selsatix.client.volley.MultipartParams;
import com.selsatix.client.volley.OnResponseErrorListener;
import com.selsatix.client.volley.OnResponseListener;

import java.io.File;

public class MultipartRequest extends BabymapRequest {
    public static void uploadImage(Context context, File uploadFile, OnResponseListener listener){
        String url = BASE_INTERFACE_URL + "accountProfile/uploadImage";

        MultipartParams multipartParams = new MultipartParams();
        multipartParams.addPart("imageFile", uploadFile);

        addMultipartRequest(context, url, multipartParams, String.class, listener, new OnResponseErrorListener(context));
    }
}
