/*
 * Shows a badge with an avatar and a notification text, and hides itself when there is nothing to
 * show. One overload formats a count into a string resource and records it for
 * getNotificationCount; the other shows the given text as is.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

public class BabymapNotificationCountView extends RelativeLayout {

    private int notificationCount;

    private ImageView mImage;
    private TextView mCount;

    private View.OnClickListener mOnClickListener;

    public BabymapNotificationCountView(Context context) {
        super(context);

        initView(context);
    }

    public BabymapNotificationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public BabymapNotificationCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Inflated against this view to get layout params, then attached by addView, so the label
        // is one child of this layout.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_home_notification_label, this, false));

        mImage = (ImageView) findViewById(R.id.iv_notification_head);
        mCount = (TextView) findViewById(R.id.tv_notification_count);
    }

    public void setNotificationCount(String image, int count) {
        this.notificationCount = count;

        // A count of 0 hides the view. Any other value, negative included, shows it with the count
        // formatted into the resource string, and an empty image keeps whatever avatar was shown
        // before.
        if (count == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(image)) {
                BabymapImageLoader.displayImage(image, mImage, R.mipmap.default_head, R.mipmap.default_head);
            }

            mCount.setText(String.format(getResources().getString(R.string.text_notification_count), count));
        }
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    /**
     * This overload doesn't update notificationCount. It passes the image to the loader even when
     * empty, with default_head as both fallback images.
     */
    public void setNotificationCount(String image, String content) {
        if (TextUtils.isEmpty(content)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            BabymapImageLoader.displayImage(image, mImage, R.mipmap.default_head, R.mipmap.default_head);

            mCount.setText(content);
        }
    }

}
