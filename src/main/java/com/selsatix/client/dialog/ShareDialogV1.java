/*
 * Bottom-docked share dialog with two fixed buttons, friend and circle, mapped to
 * SHARE_MEDIA.WEIXIN and SHARE_MEDIA.WEIXIN_CIRCLE. show stores the listener and opens the dialog;
 * a tap reports the target and closes it. One instance is kept per activity.
 */
package com.selsatix.client.dialog;

import android.app.Activity;
import android.view.View;

import com.selsatix.client.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogV1 extends BaseDialog implements View.OnClickListener {

    private static ShareDialogV1 mInstance;

    private OnShareItemClickListener mOnShareItemClickListener;

    private ShareDialogV1(Activity activity) {
        super(activity);
        setGravityBottom();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_v1;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_wechat_circle).setOnClickListener(this);
        findViewById(R.id.tv_wechat_friend).setOnClickListener(this);
    }

    /**
     * A cached dialog from another activity is replaced with a new one.
     */
    public static ShareDialogV1 getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new ShareDialogV1(activity);
        } else {
            if (mInstance.getContext() != activity) {
                mInstance = new ShareDialogV1(activity);
            }
        }
        return mInstance;
    }


    @Override
    public void onClick(final View v) {
        // Without a listener, a tap only closes the dialog.
        if (mOnShareItemClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_wechat_friend:
                    mOnShareItemClickListener.onShareItemClick(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tv_wechat_circle:
                    mOnShareItemClickListener.onShareItemClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
            }
        }
        cancel();
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(SHARE_MEDIA shareMedia);
    }


    public void show(OnShareItemClickListener onShareItemClickListener) {
        // The listener is replaced on every show, even with null, so a reused instance does not
        // report to an earlier caller.
        this.mOnShareItemClickListener = onShareItemClickListener;
        super.show();
    }

}
