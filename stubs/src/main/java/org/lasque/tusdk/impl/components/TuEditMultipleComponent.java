/*
 * Stand-in for TuSDK's multiple-edit component (the image-editing SDK is served by no registry).
 * showComponent() opens TuFragmentActivity with the configured fragment, which shows the image;
 * the stand-in edits nothing, so completing hands the image back unchanged to the delegate.
 */
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.lasque.tusdk.core.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.lasque.tusdk.modules.components.TuSdkComponent;

import java.io.File;

public class TuEditMultipleComponent extends TuSdkComponent {

    private static TuEditMultipleComponent sShowing;

    private final Activity mActivity;
    private final TuSdkComponentDelegate mDelegate;
    private final TuEditMultipleComponentOption mOption = new TuEditMultipleComponentOption();
    private Bitmap mImage;
    private ImageSqlInfo mImageSqlInfo;
    private File mTempFilePath;
    private boolean mAutoDismissWhenCompleted;

    public TuEditMultipleComponent(Activity activity, TuSdkComponentDelegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    /**
     * The component whose screen is open, for TuFragmentActivity and its fragment.
     */
    public static TuEditMultipleComponent showing() {
        return sShowing;
    }

    public TuEditMultipleComponentOption componentOption() {
        return mOption;
    }

    public TuEditMultipleComponent setImage(Bitmap image) {
        mImage = image;
        return this;
    }

    public TuEditMultipleComponent setImageSqlInfo(ImageSqlInfo imageSqlInfo) {
        mImageSqlInfo = imageSqlInfo;
        return this;
    }

    public TuEditMultipleComponent setTempFilePath(File tempFilePath) {
        mTempFilePath = tempFilePath;
        return this;
    }

    public TuEditMultipleComponent setAutoDismissWhenCompleted(boolean autoDismiss) {
        mAutoDismissWhenCompleted = autoDismiss;
        return this;
    }

    @Override
    public void showComponent() {
        sShowing = this;
        mActivity.startActivity(new Intent(mActivity, TuFragmentActivity.class));
    }

    public Bitmap getImage() {
        return mImage;
    }

    public ImageSqlInfo getImageSqlInfo() {
        return mImageSqlInfo;
    }

    public File getTempFilePath() {
        return mTempFilePath;
    }

    public boolean isAutoDismissWhenCompleted() {
        return mAutoDismissWhenCompleted;
    }

    public TuSdkComponentDelegate getDelegate() {
        return mDelegate;
    }
}
