/*
 * Bottom-docked dialog with four pin actions: photo, web, has, and create board. Its clicks go to
 * a replaceable listener whose default starts activities through BabymapIntent, using the board
 * name, parent pin id and friend distance stored by the last show call. The three show overloads
 * differ in which of the has and create-board rows are visible before the dialog opens. One
 * instance is kept per activity.
 */
package com.selsatix.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapBundle;
import com.selsatix.client.utils.babymap.BabymapIntent;

public class PinOptionDialog extends Dialog implements View.OnClickListener {

    public interface OnPinOptionItemClickListener {
        public void onPinPhoto(View v);

        public void onPinWeb(View v);

        public void onPinHas(View v);

        public void onBoardCreate(View v);
    }

    private Activity activity;
    private String boardName;
    private String parentPinId;
    private int friendDistance;
    /**
     * The default actions read the fields at tap time, so they use whatever the most recent show
     * call stored.
     */
    private OnPinOptionItemClickListener onPinOptionItemClickListener = new OnPinOptionItemClickListener() {

        @Override
        public void onPinPhoto(View v) {
            BabymapIntent.startImageSelectorActivity(activity, 9, true, true,
                    BabymapBundle.createAddPinBundle(boardName, parentPinId, friendDistance, true));
        }

        @Override
        public void onPinWeb(View v) {
            BabymapIntent.startBrowserFetchActivity(activity, null,
                    BabymapBundle.createAddPinBundle(boardName, parentPinId));
        }

        @Override
        public void onPinHas(View v) {
            BabymapIntent.startHasBoradActivity(activity, parentPinId);
        }

        @Override
        public void onBoardCreate(View v) {
            BabymapIntent.startCreateBoardHtml(activity);
        }
    };
    private static PinOptionDialog mInstance;

    public PinOptionDialog(Activity activity) {
        super(activity, R.style.Theme_Dialog_NoTitle_Enabled);
        this.activity = activity;
        setContentView(R.layout.dialog_pin_option);
        initView();
    }

    /**
     * Builds a new dialog when none exists or the cached one belongs to another activity; the
     * constructor stores the activity, so no further assignment is needed.
     */
    public static PinOptionDialog getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new PinOptionDialog(activity);
        } else {
            if (mInstance.activity != activity) {
                mInstance = new PinOptionDialog(activity);
            }
        }
        return mInstance;
    }

    /**
     * setGravityBottom sets the window layout, and it runs here, after setContentView in the
     * constructor. The cancel button is wired here but has no case in onClick, so tapping it only
     * closes the dialog.
     */
    private void initView() {
        setGravityBottom();
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.layout_pin_photo).setOnClickListener(this);
        findViewById(R.id.layout_pin_web).setOnClickListener(this);
        findViewById(R.id.layout_pin_has).setOnClickListener(this);
        findViewById(R.id.layout_board_create).setOnClickListener(this);
    }

    public void setOnPinOptionItemClickListener(OnPinOptionItemClickListener onPinOptionItemClickListener) {
        this.onPinOptionItemClickListener = onPinOptionItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onPinOptionItemClickListener != null) {
            switch (v.getId()) {
                case R.id.layout_pin_photo:
                    onPinOptionItemClickListener.onPinPhoto(v);
                    break;
                case R.id.layout_pin_web:
                    onPinOptionItemClickListener.onPinWeb(v);
                    break;
                case R.id.layout_pin_has:
                    onPinOptionItemClickListener.onPinHas(v);
                    break;
                case R.id.layout_board_create:
                    onPinOptionItemClickListener.onBoardCreate(v);
                    break;
            }
        }
        // Every click closes the dialog after any dispatch.
        cancel();
    }


    /**
     * Hides both the has and create-board rows. parentPinId and friendDistance keep their values
     * from any earlier call on this reused instance.
     */
    public void show(String boardName) {
        this.boardName = boardName;
        findViewById(R.id.layout_pin_has).setVisibility(View.GONE);
        findViewById(R.id.layout_board_create).setVisibility(View.GONE);
        // Calls Dialog.show directly, so the no-argument override below does not reset the row
        // visibility just set.
        super.show();
    }


    /**
     * Shows the has row and hides create-board, storing all three values that the default actions
     * use.
     */
    public void show(String parentPinId, String boardName, int friendDistance) {
        this.parentPinId = parentPinId;
        this.boardName = boardName;
        this.friendDistance = friendDistance;
        findViewById(R.id.layout_pin_has).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_board_create).setVisibility(View.GONE);
        super.show();
    }


    @Override
    public void show() {
        findViewById(R.id.layout_pin_has).setVisibility(View.GONE);
        findViewById(R.id.layout_board_create).setVisibility(View.VISIBLE);
        super.show();
    }

    public void setGravityBottom() {
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bottom);
    }
}
