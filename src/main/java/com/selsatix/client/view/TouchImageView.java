package com.selsatix.client.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view, as FIT_CENTER does, and then zooms it: pinch to zoom
 * between the minimum zoom (1x unless set) and 4x, drag to move a zoomed image. setZoom sets the
 * zoom around the view's centre, also outside that range; it is the "zoom" property that an
 * ObjectAnimator can animate.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_TOUCH_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private float mZoom = 1f;
    private float mMinZoom = 1f;
    // Offset of the zoomed image's centre from the view's centre.
    private float mOffsetX;
    private float mOffsetY;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = Math.max(mMinZoom, Math.min(Math.max(mMinZoom, MAX_TOUCH_ZOOM), mZoom * detector.getScaleFactor()));
                float factor = zoom / mZoom;
                // Keeps the point under the fingers in place.
                mOffsetX = (mOffsetX - (detector.getFocusX() - getWidth() / 2f)) * factor + (detector.getFocusX() - getWidth() / 2f);
                mOffsetY = (mOffsetY - (detector.getFocusY() - getHeight() / 2f)) * factor + (detector.getFocusY() - getHeight() / 2f);
                mZoom = zoom;
                updateMatrix();
                return true;
            }
        });
    }

    public void setMinZoom(float minZoom) {
        mMinZoom = minZoom;
    }

    public void setZoom(float zoom) {
        mZoom = zoom;
        mOffsetX = 0;
        mOffsetY = 0;
        updateMatrix();
    }

    public float getCurrentZoom() {
        return mZoom;
    }

    /**
     * The image is always placed by the zoom matrix, which at zoom 1 fits it as FIT_CENTER does.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(mZoom > mMinZoom);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mOffsetX += event.getX() - mLastX;
                    mOffsetY += event.getY() - mLastY;
                    updateMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger carries on from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
        }
        return true;
    }

    /**
     * Fits the image inside the view, centred, then applies the zoom and the offset. A zoomed
     * image cannot be moved past its edges.
     */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        float scale = fit * mZoom;
        float imageWidth = drawable.getIntrinsicWidth() * scale;
        float imageHeight = drawable.getIntrinsicHeight() * scale;
        float maxX = Math.max(0, (imageWidth - viewWidth) / 2f);
        float maxY = Math.max(0, (imageHeight - viewHeight) / 2f);
        mOffsetX = Math.max(-maxX, Math.min(maxX, mOffsetX));
        mOffsetY = Math.max(-maxY, Math.min(maxY, mOffsetY));

        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((viewWidth - imageWidth) / 2f + mOffsetX, (viewHeight - imageHeight) / 2f + mOffsetY);
        setImageMatrix(mMatrix);
    }
}
