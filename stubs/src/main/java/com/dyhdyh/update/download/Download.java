/*
 * Stand-in for dyhdyh's update download (served by no registry): fetches the file at a URL on a
 * background thread with HttpURLConnection and stores it under the given name in the app's
 * download folder (external files, else internal files). A failed download leaves no file.
 */
package com.dyhdyh.update.download;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Download {

    private static final String TAG = "Download";

    public static void start(Context context, final String url, final String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File target = new File(dir, fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try {
                    download(url, part);
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part + " to " + target);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                    part.delete();
                }
            }
        }, "Download").start();
    }

    private static void download(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
