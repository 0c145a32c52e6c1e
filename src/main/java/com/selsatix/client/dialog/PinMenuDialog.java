/*
 * Bottom-docked pin menu whose items are made visible by the show call that names them. Each
 * PinMenuType carries the view id of its item. show makes those items visible and routes their
 * clicks here, where the id is mapped back to a type, passed to the listener, and the dialog is
 * closed. One instance is kept per activity.
 */
package com.selsatix.client.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.selsatix.client.R;

public class PinMenuDialog extends BaseDialog implements View.OnClickListener {

    public enum PinMenuType {
        //更换画板
        CHANGE_BOARD(R.id.tv_change_board),
        //删除
        PIN_DELETE(R.id.tv_pin_delete),
        //添加关注
        PIN_ADD_FRIEND(R.id.tv_pin_add_friend),

        PIN_REPORT(R.id.tv_pin_report);

        /**
         * View id of the menu item; show looks the view up by it and onClick maps it back to the
         * constant.
         */
        private final int value;

        private PinMenuType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    private OnPinMenuItemClickListener mOnPinMenuItemClickListener;
    private static PinMenuDialog mInstance;
    private Activity activity;

    public PinMenuDialog(Context context) {
        super(context);
        setGravityBottom();
    }

    /**
     * Reuses the cached dialog only for the same activity; a different activity gets a new dialog.
     * The activity field is set here, not in the constructor, so a freshly built dialog holds it
     * only after this method runs.
     */
    public static PinMenuDialog getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new PinMenuDialog(activity);
        } else {
            if (mInstance.activity != activity) {
                mInstance = new PinMenuDialog(activity);
            }
        }
        mInstance.activity = activity;
        return mInstance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pin_menu;
    }

    @Override
    protected void initView() {

    }

    public void show(OnPinMenuItemClickListener onPinMenuItemClickListener, PinMenuType... pinMenuType) {
        this.mOnPinMenuItemClickListener = onPinMenuItemClickListener;
        // Only ever sets items VISIBLE, so on a reused instance items shown by an earlier call
        // stay visible; passing no types opens the dialog without making any item visible here.
        for (int i = 0; i < pinMenuType.length; i++) {
            setItemViewStyle(pinMenuType[i].value(), View.VISIBLE);
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (mOnPinMenuItemClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_change_board:
                    mOnPinMenuItemClickListener.onPinMenuItemClick(PinMenuType.CHANGE_BOARD);
                    break;
                case R.id.tv_pin_delete:
                    mOnPinMenuItemClickListener.onPinMenuItemClick(PinMenuType.PIN_DELETE);
                    break;
                case R.id.tv_pin_add_friend:
                    mOnPinMenuItemClickListener.onPinMenuItemClick(PinMenuType.PIN_ADD_FRIEND);
                    break;
                case R.id.tv_pin_report:
                    mOnPinMenuItemClickListener.onPinMenuItemClick(PinMenuType.PIN_REPORT);
                    break;
            }
        }
        // Closes the dialog on any click, with or without a listener.
        cancel();
    }


    public interface OnPinMenuItemClickListener {
        void onPinMenuItemClick(PinMenuType pinMenuType);
    }

    private void setItemViewStyle(@IdRes int viewId, int visible) {
        View v = findViewById(viewId);
        v.setVisibility(visible);
        v.setOnClickListener(this);
    }
}
