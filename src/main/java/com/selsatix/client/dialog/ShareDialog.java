/*
 * Bottom-docked grid of share platforms, set up through chained calls. shareMedias fills the grid
 * with SHARE_MEDIA values, numColumns optionally overrides the column count, and
 * shareItemClickListener sets who receives the tapped platform. A tap passes the platform to the
 * listener and closes the dialog; one instance is kept per activity.
 */
package com.selsatix.client.dialog;

import android.app.Activity;
import android.widget.GridView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.ShareAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗
 */

public class ShareDialog extends BaseDialog {
    private static ShareDialog mInstance;
    private GridView gvShareOption;
    private OnShareItemClickListener mOnShareItemClickListener;

    private ShareDialog(Activity activity) {
        super(activity);
        setGravityBottom();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        gvShareOption = (GridView) findViewById(R.id.gv_share_option);
        // Reads the listener at tap time, so it may be set after initView; only SHARE_MEDIA items
        // are forwarded.
        gvShareOption.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnShareItemClickListener != null) {
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof SHARE_MEDIA) {
                    mOnShareItemClickListener.onShareItemClick((SHARE_MEDIA) item);
                }
            }
            cancel();
        });
    }

    public static ShareDialog getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new ShareDialog(activity);
        } else {
            if (mInstance.getContext() != activity) {
                mInstance = new ShareDialog(activity);
            }
        }
        return mInstance;
    }

    public ShareDialog numColumns(int numColumns) {
        // Zero keeps the column count the grid already has.
        if (numColumns != 0) {
            gvShareOption.setNumColumns(numColumns);
        }
        return this;
    }

    public ShareDialog shareMedias(SHARE_MEDIA... shareMedias) {
        // Replaces the adapter on each call, so a reused instance shows only the latest list.
        gvShareOption.setAdapter(new ShareAdapter(getContext(), shareMedias));
        return this;
    }

    public ShareDialog shareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.mOnShareItemClickListener = onShareItemClickListener;
        return this;
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(SHARE_MEDIA shareMedia);
    }

}
