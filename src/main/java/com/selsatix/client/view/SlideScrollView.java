/*
 * Extends ScrollView to report scrolling to up to three optional listeners and to sort its
 * position into top, bottom or in between. Each scroll change first forwards the raw offsets, then
 * the current scrollY, then recomputes the state and calls the matching state callback.
 * getScrollState returns the last state computed, which is top before any scroll. Touch events are
 * still handled by ScrollView but are reported as unconsumed.
 */
package com.selsatix.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class SlideScrollView extends ScrollView {

    public static int STATE_TOP = 0; // 滚动到顶部
    public static int STATE_BOTTOM = 1; // 滚动到底部
    public static int STATE_OTHER = 2;
    private int ScrollState = STATE_TOP; // 默认在顶部

    private OnScrollStateListener onScrollStateListener;
    private OnScrollListener onScrollListener;
    private OnScrollChangedListener onScrollChangedListener;

    public SlideScrollView(final Context context) {
        super(context);
    }

    public SlideScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // super still performs the scrolling for this event, but returning false reports the event
        // as not consumed to the view that dispatched it.
        super.onTouchEvent(ev);

        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The listeners run in a fixed order: raw offsets, then scrollY, then the state callback.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(getScrollY());
        }

        View contentView = getChildAt(0);
        // Top is scrollY 0. Bottom is when height + t reaches the scroll range, e.g. height
        // 800, t 1200, range 2000 gives bottom. Anything else is other.
        if (this.getScrollY() == 0) {
            ScrollState = STATE_TOP;
            if (onScrollStateListener != null) {
                onScrollStateListener.scrollTop();
            }
        } else if (this.getHeight() + t >= this.computeVerticalScrollRange()) {
            ScrollState = STATE_BOTTOM;
            if (onScrollStateListener != null) {
                onScrollStateListener.scrollBottom();
            }
        } else {
            // The state callback fires on every scroll change, not only on transitions, so
            // scrollOther is called repeatedly while scrolling through the middle.
            ScrollState = STATE_OTHER;
            if (onScrollStateListener != null) {
                onScrollStateListener.scrollOther();
            }
        }
    }

    public int getScrollState() {
        return ScrollState;
    }

    public OnScrollStateListener getOnScrollStateListener() {
        return onScrollStateListener;
    }

    public void setOnScrollStateListener(
            OnScrollStateListener onScrollStateListener) {
        this.onScrollStateListener = onScrollStateListener;
    }

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * For each scroll change exactly one of these three methods is called, matching the state just
     * stored.
     */
    public interface OnScrollStateListener {

        public void scrollTop();

        public void scrollBottom();

        public void scrollOther();
    }

    /**
     * Receives getScrollY() after the raw-offset listener has run.
     */
    public interface OnScrollListener {

        public void onScroll(int scrollY);
    }

    /**
     * Receives the new horizontal and vertical offsets followed by the previous ones, before any
     * other listener runs.
     */
    public interface OnScrollChangedListener {

        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public OnScrollChangedListener getOnScrollChangedListener() {
        return onScrollChangedListener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

}
