package com.selsatix.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Bridge WebView that reports each change of its scroll position to an OnScrollListener.
 */
public class BabymapWebView extends BridgeWebView {

    private OnScrollListener mOnScrollListener;

    public BabymapWebView(Context context) {
        super(context);
    }

    public BabymapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabymapWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(l, t);
        }
    }

    public interface OnScrollListener {
        /**
         * dx and dy are the page's current horizontal and vertical scroll positions.
         */
        void onScroll(int dx, int dy);
    }
}
