/*
 * Volley request that sends either form parameters or a Gson-serialised JSON body, and parses the
 * response with Gson into the given class. The constructor picks the mode: a non-null body turns
 * off params, and a null body guarantees a non-null params map. getBodyContentType and getBody
 * follow the same choice. parseNetworkResponse decodes the bytes with the charset from the
 * response headers, and deliverResponse passes the parsed value to the stored listener.
 */
package com.selsatix.client.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selsatix.client.util.Debug;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private final Response.Listener mListener;
    private Class<T> mClass;
    /**
     * getHeaders returns this map itself, so entries a caller puts into it are sent with the
     * request.
     */
    private Map<String, String> headers = new HashMap<>();
    private Map<String, String> params;
    private Gson mGson = new Gson();
    private Serializable body;
    private T result;


    public GsonRequest(int method, String url, Map<String, String> params, Serializable body, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        if (this.body == null) {
            // json 是body为null时params才有用
            if (params == null) {
                // An empty map keeps getParams from returning null. Volley's default getBody sends
                // no body when the map is empty.
                this.params = new HashMap<>();
            } else {
                this.params = params;
            }
        } else {
            // In JSON mode any params passed in are dropped.
            this.params = null;
        }
        mClass = clazz;
        mListener = listener;
    }

    public GsonRequest(int method, String url, Map<String, String> params, Class clazz, OnResponseListener listener, Response.ErrorListener errorListener) {
        this(method, url, params, null, clazz, listener, errorListener);
    }

    // 只用post方式
    public GsonRequest(String url, Serializable body, Class clazz, OnResponseListener listener, Response.ErrorListener errorListener) {
        this(Request.Method.POST, url, null, body, clazz, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // JSON mode sends the bare "application/json" type. Form mode keeps Volley's
        // form-urlencoded type.
        return (body == null ? super.getBodyContentType() : "application/json");
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body;
        if (this.body == null) {
            body = super.getBody();
        } else {
            String body1 = mGson.toJson(this.body);
            Debug.i("请求--Request--POST--" + getUrl() + "?" + body1);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            body = body1.getBytes();
        }
        return body;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        String jsonString = "";
        Response<T> result;
        try {
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            Log.i("请求成功---" + getUrl(), "\n" + jsonString);
            // Gson returns null for an empty response, so an empty body is delivered as a
            // successful null result.
            result = Response.success(mGson.fromJson(jsonString, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // Plain text that is not valid JSON is rescued only for String results. For the text
            // hello world, toJson produces the quoted "hello world" and fromJson unquotes it, so
            // the original text is delivered unchanged.
            if (mClass == String.class) {
                // String gson 无法解析，当作普通String处理
                T data = mGson.fromJson(mGson.toJson(jsonString), mClass);
                result = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
                return result;
            }
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this only for successful parses; errors go to the ErrorListener passed to
        // super.
        mListener.onResponse(response);
    }

}
