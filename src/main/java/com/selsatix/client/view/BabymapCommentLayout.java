/*
 * Comment bar that can't be typed into: it reuses BabymapCommentView's layout but hides the send
 * button and blocks focus and key input. A tap on its text field is passed to a separate editable
 * BabymapCommentView through startCommentInput. The emoji button's handler is supplied by the
 * caller.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selsatix.client.R;

public class BabymapCommentLayout extends BabymapCommentView{

    private BabymapCommentView mCommentEditView;

    public BabymapCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabymapCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSendButton().setVisibility(GONE);
        // Focus is turned off in both modes so the field never takes input focus or brings up the
        // keyboard.
        getEditTextContent().setFocusable(false);
        getEditTextContent().setFocusableInTouchMode(false);

        // With no key listener the field accepts no typed input, even if focus is later regained.
        getEditTextContent().setKeyListener(null);
        getEditTextContent().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setCommentEditView is called, tapping the field does nothing.
                if (mCommentEditView != null) {
                    mCommentEditView.startCommentInput();
                }
            }
        });
    }

    public void setCommentEditView(BabymapCommentView mCommentEditView) {
        this.mCommentEditView = mCommentEditView;
    }

    /**
     * Replaces the forwarding listener set in the constructor, so the linked edit view is no
     * longer opened by taps.
     */
    public void setEditTextOnClickListener(OnClickListener listener) {
        getEditTextContent().setOnClickListener(listener);
    }

    public void setEmojiButtonOnClickListener(OnClickListener listener) {
        findViewById(R.id.tv_comment_emoji).setOnClickListener(listener);
    }
}
