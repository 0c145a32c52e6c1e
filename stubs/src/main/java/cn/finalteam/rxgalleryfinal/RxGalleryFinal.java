/*
 * Stand-in for RxGalleryFinal's builder (the library is served by no registry): configures the
 * picker, opens the given MediaActivity for a result, and hands the picker's result event to the
 * subscriber.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.selsatix.library.gallery.OnImageMultipleCheckListener;

public class RxGalleryFinal {

    private static RxBusResultSubscriber sSubscriber;

    private final Activity mActivity;
    private final Configuration mConfiguration = new Configuration();
    private Class<? extends MediaActivity> mActivityClass = MediaActivity.class;
    private Bundle mBundle;
    private int mRequestCode;
    private RxBusResultSubscriber mSubscriber;

    private RxGalleryFinal(Activity activity) {
        mActivity = activity;
    }

    public static RxGalleryFinal with(Activity activity) {
        return new RxGalleryFinal(activity);
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        mConfiguration.mImageLoaderType = type;
        return this;
    }

    /**
     * The picker lists images; it lists nothing else.
     */
    public RxGalleryFinal image() {
        // In this stub, image() sets nothing on the configuration and only returns the builder,
        // whereas RxGalleryFinal's image() marks the configuration as an image picker.
        return this;
    }

    public RxGalleryFinal radio() {
        mConfiguration.mRadio = true;
        return this;
    }

    public RxGalleryFinal multiple() {
        mConfiguration.mRadio = false;
        return this;
    }

    public RxGalleryFinal rotate(boolean rotate) {
        mConfiguration.mRotate = rotate;
        return this;
    }

    public RxGalleryFinal imageConfig(Bitmap.Config config) {
        mConfiguration.mImageConfig = config;
        return this;
    }

    public RxGalleryFinal multipleCheckListener(OnImageMultipleCheckListener listener) {
        mConfiguration.mMultipleCheckListener = listener;
        return this;
    }

    public RxGalleryFinal requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        mConfiguration.mMaxSize = maxSize;
        return this;
    }

    public RxGalleryFinal activity(Class<? extends MediaActivity> activityClass) {
        mActivityClass = activityClass;
        return this;
    }

    public RxGalleryFinal bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultSubscriber subscriber) {
        mSubscriber = subscriber;
        return this;
    }

    public void openGallery() {
        sSubscriber = mSubscriber;
        Intent intent = new Intent(mActivity, mActivityClass);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        intent.putExtra(MediaActivity.EXTRA_CONFIGURATION, mConfiguration);
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    /**
     * Hands a result event of the open picker to its subscriber.
     */
    @SuppressWarnings("unchecked")
    public static void post(Object event) {
        RxBusResultSubscriber subscriber = sSubscriber;
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.onNext(event);
        }
    }
}
