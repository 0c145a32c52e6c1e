/*
 * Stretching works through overScrollBy: a touch drag past the top grows the image's layout height
 * instead of over-scrolling the list. onTouchEvent then animates the height back on release or
 * cancel. With no image view set, the list acts as a plain ListView. The default height is 0 until
 * it is set, and the spring-back animates to that value.
 */
package com.selsatix.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * ListView whose header image stretches while the list, already at its top, is pulled further
 * down, and springs back to its default height on release. Each height change is reported to the
 * listener.
 */
public class ParallaxListView extends ListView {

    private ImageView mParallaxImageView;
    private int mDefaultImageViewHeight;
    private OnParallaxImageHeightChangeListener mOnParallaxImageHeightChangeListener;

    public ParallaxListView(Context context) {
        super(context);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setParallaxImageView(ImageView imageView) {
        mParallaxImageView = imageView;
    }

    public void setDefaultImageViewHeight(int height) {
        mDefaultImageViewHeight = height;
    }

    public void setOnParallaxImageHeightChangeListener(OnParallaxImageHeightChangeListener listener) {
        mOnParallaxImageHeightChangeListener = listener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A drag past the top (deltaY < 0) stretches the image by half the distance.
        if (mParallaxImageView != null && isTouchEvent && deltaY < 0) {
            // deltaY is negative here, so subtracting half of it grows the height: a drag of -40px
            // turns a 200px image into 220px. Returning true takes the place of the list's own
            // over-scroll.
            setImageHeight(mParallaxImageView.getHeight() - deltaY / 2);
            return true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only an image taller than its default is animated back. One at or below the default is
        // left as it is.
        if (mParallaxImageView != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mParallaxImageView.getHeight() > mDefaultImageViewHeight) {
            // Each animation frame goes through setImageHeight, so the listener hears every step
            // down to the default.
            ValueAnimator animator = ValueAnimator.ofInt(mParallaxImageView.getHeight(), mDefaultImageViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setImageHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.setDuration(300);
            animator.start();
        }
        // The event still goes to ListView, so the list's own scrolling and clicks see every
        // touch.
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        // Setting the layout height and requesting layout resizes the image. The listener is told
        // the new height at once, before the layout pass runs.
        mParallaxImageView.getLayoutParams().height = height;
        mParallaxImageView.requestLayout();
        if (mOnParallaxImageHeightChangeListener != null) {
            mOnParallaxImageHeightChangeListener.onHeightChange(height);
        }
    }

    public interface OnParallaxImageHeightChangeListener {
        void onHeightChange(int height);
    }
}
