/*
 * Extends the library's LoadingFooter with a notification view added as an extra child, which
 * callers show, hide and give a click listener.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cundong.recyclerview.LoadingFooter;
import com.selsatix.client.R;

public class BabymapNotificationFooterView extends LoadingFooter {

    private View mNotificationFooterView;

    public BabymapNotificationFooterView(Context context) {
        super(context);

        initView(context);
    }

    public BabymapNotificationFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public BabymapNotificationFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        mNotificationFooterView = LayoutInflater.from(context).inflate(R.layout.layout_notification_footer, this, false);
        addView(mNotificationFooterView);
    }

    public void setShowNotificationFooter(boolean show) {
        if (show) {
            mNotificationFooterView.setVisibility(VISIBLE);
            // Showing also moves the footer to NormalTheEnd. Hiding only hides the view and leaves
            // the footer state as it was.
            setState(State.NormalTheEnd);
        } else {
            mNotificationFooterView.setVisibility(GONE);
        }
    }

    public void setNotificationFooterListener(OnClickListener onClickListener) {
        mNotificationFooterView.setOnClickListener(onClickListener);
    }
}
