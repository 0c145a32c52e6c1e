/*
 * Bottom-docked dialog with two grids, a row of pin actions and a block of share targets, both
 * filled with ShareMenuBean items. setPinShareMenuContent binds the arrays and the listener and
 * hides whichever section gets null. A tap on either grid sends the tapped bean to the same
 * listener and closes the dialog. One instance is kept per context.
 */
package com.selsatix.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.ShareMenuAdapter;
import com.selsatix.client.bean.ShareMenuBean;

import java.util.Arrays;

public class PinShareMenuDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    private OnPinMenuItemClickListener mOnPinMenuItemClickListener;
    private GridView mShareGridView;
    private GridView mPinMenuGridView;
    private static PinShareMenuDialog mInstance;
    private View mLayoutPinShare;

    private PinShareMenuDialog(Context context) {
        super(context);
        setGravityBottom();
    }

    public static PinShareMenuDialog getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PinShareMenuDialog(context);
        } else {
            if (mInstance.getContext() != context) {
                mInstance = new PinShareMenuDialog(context);
            }
        }
        return mInstance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_menu;
    }

    @Override
    protected void initView() {
        // These views are looked up once here; setPinShareMenuContent uses them, so it needs
        // initView to have run first.
        mShareGridView = (GridView) findViewById(R.id.gv_share_list);
        mPinMenuGridView = (GridView) findViewById(R.id.gv_pin_menu);
        mLayoutPinShare = findViewById(R.id.layout_pin_share);
    }

    public PinShareMenuDialog setPinShareMenuContent(OnPinMenuItemClickListener onPinMenuItemClickListener,
                                                     ShareMenuBean[] pinMenuTypes, ShareMenuBean[] shareMenus) {
        this.mOnPinMenuItemClickListener = onPinMenuItemClickListener;
        // Null hides the grid; an empty array keeps it visible with zero items.
        if (pinMenuTypes == null) {
            mPinMenuGridView.setVisibility(View.GONE);
        } else {
            mPinMenuGridView.setVisibility(View.VISIBLE);
            ShareMenuAdapter pinMenuTypeAdapter = new ShareMenuAdapter(getContext(), Arrays.asList(pinMenuTypes));
            // The column count equals the item count, so all actions sit in one row; for example,
            // three beans give three columns.
            mPinMenuGridView.setNumColumns(pinMenuTypeAdapter.getCount());
            mPinMenuGridView.setAdapter(pinMenuTypeAdapter);
            mPinMenuGridView.setOnItemClickListener(this);
        }

        // Null hides the share section's whole container, not only its grid; this grid's column
        // count is not set here.
        if (shareMenus == null) {
            mLayoutPinShare.setVisibility(View.GONE);
        } else {
            mLayoutPinShare.setVisibility(View.VISIBLE);
            ShareMenuAdapter shareMenuAdapter = new ShareMenuAdapter(getContext(), Arrays.asList(shareMenus));
            mShareGridView.setAdapter(shareMenuAdapter);
            mShareGridView.setOnItemClickListener(this);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnPinMenuItemClickListener != null) {
            // Both grids use this handler; it reads the tapped grid's own adapter, so the bean
            // comes from the matching array.
            Object item = parent.getAdapter().getItem(position);
            if (item instanceof ShareMenuBean) {
                mOnPinMenuItemClickListener.onPinMenuItemClick((ShareMenuBean) item);
            }
        }
        // Closes after every tap, even without a listener.
        cancel();
    }


    public interface OnPinMenuItemClickListener {
        void onPinMenuItemClick(ShareMenuBean shareMenuBean);
    }
}
