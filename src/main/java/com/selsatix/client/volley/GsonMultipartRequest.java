/*
 * Sends a POST whose body is a MultipartParams entity and parses the reply as GsonRequest does.
 * The parent receives null params and a null body. getBodyContentType and getBody are overridden
 * to take the content type and the bytes from the entity instead.
 */
package com.selsatix.client.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GsonMultipartRequest extends GsonRequest {
    private MultipartParams params;

    public GsonMultipartRequest(String url, MultipartParams params, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, null, null, clazz, listener, errorListener);
        this.params = params;

        // 20000 ms timeout with zero retries, so a slow upload fails after one attempt rather than
        // being resent. The backoff multiplier only matters when retrying, so here it has no
        // effect.
        setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public String getBodyContentType() {
        // params is used without a null check, so the constructor must receive a non-null entity.
        return params.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // On IOException the request fails instead of sending a partial or empty body.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // The whole entity, files included, is buffered in memory as one byte array before
            // sending.
            params.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("写入byte数组输出流失败---IOException writing to ByteArrayOutputStream");
            throw new AuthFailureError("IOException writing multipart body", e);
        }
        return bos.toByteArray();
    }
}
