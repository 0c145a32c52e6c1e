/*
 * Stand-in for Luban's image compression in its RxJava 1 form (served by no registry).
 * asObservable() decodes the image scaled down so that its longer side is at most 1280 pixels
 * (THIRD_GEAR) and writes it as a JPEG into the app's cache folder, then emits the new file. An
 * image that cannot be read ends the observable with an error.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;

public class Luban {

    public static final int THIRD_GEAR = 3;

    private static final int THIRD_GEAR_MAX_SIDE = 1280;
    private static final int THIRD_GEAR_QUALITY = 60;

    private final File mCacheDir;
    private File mFile;
    private int mGear = THIRD_GEAR;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban"));
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Observable<File> asObservable() {
        final File file = mFile;
        return Observable.fromCallable(() -> compress(file));
    }

    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / (sampleSize * 2) >= THIRD_GEAR_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        int sampledLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (sampledLonger > THIRD_GEAR_MAX_SIDE) {
            float scale = (float) THIRD_GEAR_MAX_SIDE / sampledLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        mCacheDir.mkdirs();
        File out = File.createTempFile("luban_", ".jpg", mCacheDir);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, THIRD_GEAR_QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
