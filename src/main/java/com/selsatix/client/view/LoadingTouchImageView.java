/*
 * Image viewer that shows a thumbnail, then loads a second image into a TouchImageView while an
 * overlay reports progress or failure. showImage sets the zoom to 0.3 before loading. The loading
 * listener drives the overlay: on start it shows the spinner, on failure the error text, and on
 * completion it hides the overlay and animates the zoom to 1.0. showLoading, showError and
 * cancelLoading all toggle the same overlay and its children, so whichever ran last decides what
 * is shown.
 */
package com.selsatix.client.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class LoadingTouchImageView extends RelativeLayout {

    private View mLoadingView;
    private TouchImageView mImageView;
    private ProgressBar mProgressBar;
    private TextView mErrorTextView;

    public LoadingTouchImageView(Context context) {
        this(context, null);
    }

    public LoadingTouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The views are looked up right after inflating, so the layout must supply all four ids,
        // with the casts matching their types.
        View.inflate(context, R.layout.layout_loading_image, this);
        mLoadingView = findViewById(R.id.layout_loading_image);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_loading_image);
        mErrorTextView = (TextView) findViewById(R.id.tv_loading_error);
        mImageView = (TouchImageView) findViewById(R.id.iv_loading_image);
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
        mErrorTextView.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    public void showError(CharSequence text) {
        mLoadingView.setVisibility(VISIBLE);
        mErrorTextView.setVisibility(VISIBLE);
        // Null or empty text keeps the current message, so the listener's showError(null) calls
        // show whatever text is already set.
        if (!TextUtils.isEmpty(text)) {
            mErrorTextView.setText(text);
        }
        mProgressBar.setVisibility(GONE);
    }

    public void cancelLoading() {
        mLoadingView.setVisibility(GONE);
    }

    public void showImage(String thumbnailUrl, String originalUrl) {
        // The zoom is shrunk first so startScaleAnimator has a range to grow through, for example
        // from 0.3 to 1.0 over 500 ms.
        mImageView.setZoom(0.3f);
        BabymapImageLoader.loadImage(thumbnailUrl, mImageView);
        // An exception while starting the load shows the error overlay and is printed, not
        // rethrown.
        try {
            BabymapImageLoader.displayImage(originalUrl, mImageView, android.R.color.black, android.R.color.black, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    showLoading();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    showError(null);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    cancelLoading();
                    startScaleAnimator();
                }
            });
        } catch (Exception e) {
            showError(null);
            e.printStackTrace();
        }
    }

    private void startScaleAnimator() {
        // ObjectAnimator drives the "zoom" property through TouchImageView's setZoom. It starts
        // from getCurrentZoom, so the animation continues from the present zoom instead of
        // jumping.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImageView, "zoom", mImageView.getCurrentZoom(), 1.0f).setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

}
