/*
 * Multipart entity whose add methods also record each part as key=value& text, and toString
 * returns that text. String values become UTF-8 text parts. Numbers go through the String
 * overload. Files become file parts recorded by their path.
 */
package com.selsatix.client.volley;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class MultipartParams extends MultipartEntity {

    private StringBuffer paramsString = new StringBuffer("");

    public void addPart(String key, String value) {
        try {
            super.addPart(key, new StringBody(value, Charset.forName("UTF-8")));
            // Appended only after super.addPart succeeds. For example, addPart("age", 3) then
            // addPart("name", "a") gives "age=3&name=a&", trailing ampersand included.
            paramsString.append(key + "=" + value + "&");
        } catch (UnsupportedEncodingException e) {
            // On this exception the part is neither added nor recorded, and the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

    // the String overload already records the pair
    public void addPart(String key, Number value) {
        this.addPart(key, "" + value);
    }

    public void addPart(String key, File file) {
        super.addPart(key, new FileBody(file));
        // Concatenating the File uses File.toString, which is its path.
        paramsString.append(key + "=" + file + "&");
    }

    public String toString() {
        return paramsString.toString();
    }

}
