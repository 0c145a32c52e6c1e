/*
 * Stand-in for TuSDK's component result: the image, its stored record and its file.
 */
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

import java.io.File;

public class TuSdkResult {

    public Bitmap image;
    public ImageSqlInfo imageSqlInfo;
    public File imageFile;

    @Override
    public String toString() {
        return "TuSdkResult[" + (imageSqlInfo == null ? imageFile : imageSqlInfo.path) + "]";
    }
}
