/*
 * Stand-in for bigkoo pickerview's wheel (the library is served by no registry): shows the
 * adapter's items in a column of rows, the middle row being the current item. Dragging turns the
 * wheel, a fling turns it further, a tap on a row turns that row to the middle, and the wheel
 * always settles on a whole item. A cyclic wheel wraps around from the last item to the first.
 */
package com.bigkoo.pickerview.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.bigkoo.pickerview.adapter.WheelAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 7;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRowHeight;
    private final int mTouchSlop;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    /** The item at the middle row, as a fraction while the wheel turns. */
    private float mPosition;
    private int mSelected = -1;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed only to View. This stub reads no wheel styling from them and fixes
     * its own text sizes and colours, whereas the library's wheel takes its text colours from its
     * styleable attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.parseColor("#A8A8A8"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(textSize * 1.1f);
        mCenterTextPaint.setColor(Color.parseColor("#2A2A2A"));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#D5D5D5"));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        mRowHeight = textSize * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        stopAnimation();
        mAdapter = adapter;
        mPosition = Math.min(Math.max(getCurrentItem(), 0), Math.max(count() - 1, 0));
        mSelected = -1;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        stopAnimation();
        mPosition = currentItem;
        clampPosition();
        invalidate();
    }

    public int getCurrentItem() {
        return wrap(Math.round(mPosition));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        clampPosition();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int wrap(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return Math.min(Math.max(index, 0), count - 1);
    }

    private void clampPosition() {
        if (!mCyclic) {
            mPosition = Math.min(Math.max(mPosition, 0), Math.max(count() - 1, 0));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mRowHeight * VISIBLE_ROWS), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mRowHeight / 2, getWidth(), centerY - mRowHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mRowHeight / 2, getWidth(), centerY + mRowHeight / 2, mLinePaint);
        if (count == 0) {
            return;
        }
        int center = Math.round(mPosition);
        float fraction = mPosition - center;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = center + row;
            if (!mCyclic && (index < 0 || index >= count)) {
                continue;
            }
            Object item = mAdapter.getItem(wrap(index));
            float y = centerY + (row - fraction) * mRowHeight;
            Paint paint = row == 0 ? mCenterTextPaint : mTextPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(item == null ? "" : item.toString(), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mPosition -= (event.getY() - mLastY) / mRowHeight;
                    clampPosition();
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float target;
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    // A fling turns the wheel on by a quarter of a second at the speed of release.
                    target = Math.round(mPosition - mVelocityTracker.getYVelocity() * 0.25f / mRowHeight);
                } else {
                    target = Math.round(mPosition) + Math.round((event.getY() - getHeight() / 2f) / mRowHeight);
                }
                settle(target);
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round(mPosition));
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void settle(float target) {
        if (!mCyclic) {
            target = Math.min(Math.max(target, 0), count() - 1);
        }
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration((long) Math.min(600, 120 + Math.abs(target - mPosition) * 60));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
                if (animation.getAnimatedFraction() >= 1f) {
                    notifySelected();
                }
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void notifySelected() {
        int current = getCurrentItem();
        if (current != mSelected) {
            mSelected = current;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(current);
            }
        }
    }
}
