package com.selsatix.client.utils.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

public class ViewUtil {

    /**
     * The system status bar's height in pixels, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The height the view wants when nothing limits it; the view need not be laid out yet.
     */
    public static int getViewHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    /**
     * The width the view wants when nothing limits it; the view need not be laid out yet.
     */
    public static int getViewWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Saves what the image view shows as a PNG file.
     *
     * @return whether the file was written
     */
    public static boolean saveImageViewToLocal(ImageView iv, String savePath) {
        boolean result = false;
        iv.setDrawingCacheEnabled(true);
        Bitmap bitmap = iv.getDrawingCache();
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            result = bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv.setDrawingCacheEnabled(false);
        return result;
    }
}
