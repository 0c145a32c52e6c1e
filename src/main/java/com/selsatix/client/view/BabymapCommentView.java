/*
 * Provides a comment input bar with a text field, a send button, an optional image and an emoji
 * toggle, backed by a BabymapEmojiView bound to the same text field. Construction inflates the
 * layout, applies styled attributes and creates a comment id. Callers then set the pin context
 * with setFriendDistance, open input with startCommentInput (optionally as a reply) and send with
 * requestSendComment. The reply target, comment id, friendDistance and official flag are fields
 * shared between these calls, and reset clears the reply, the text and the emoji state and makes a
 * new id. The soft keyboard and the emoji panel are switched alternately through clickEmoji.
 */
package com.selsatix.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.library.PinCommentsResponseModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.model.library.PinForHomeModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.android.SoftKeyboardUtil;
import com.selsatix.client.utils.android.T;

import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BabymapCommentView extends RelativeLayout implements View.OnClickListener{

    private TextView mSendButton;
    private EditText mEditTextContent;
    private ImageView mImageView;

    private View mEditContainer;

    /**
     * Reply target. It is null until a reply input starts, and closeCommentInput sets it to an
     * empty string, so requestSendComment may send either value when the comment is not a reply.
     */
    private String replyToUserId;
    private String replyToName;
    private CheckedTextView mEmojiButton;
    private BabymapEmojiView mEmojiView;

    /**
     * A 32-character hex id, made from a UUID without its dashes, sent with each comment. It stays
     * the same across sends until reset or randomCommentId replaces it.
     */
    private String commentId;

    /**
     * Together with official, this chooses the hint text in getCommentHint.
     */
    private int friendDistance;
    private boolean official;
    private OnEmojiButtonListener mOnEmojiButtonListener;

    public BabymapCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BabymapCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_comments_edit, this);

        mEditContainer = findViewById(R.id.layout_comment_edit);

        mImageView = (ImageView) findViewById(R.id.iv_pin_comments);
        mEditTextContent = (EditText) findViewById(R.id.ed_pin_comments);
        mSendButton = (TextView) findViewById(R.id.tv_send_comments);

        mEmojiButton = (CheckedTextView) findViewById(R.id.tv_comment_emoji);
        mEmojiButton.setOnClickListener(this);
        mEmojiView = (BabymapEmojiView) findViewById(R.id.bej_comment_emoji);
        // Binding the emoji panel to this field lets tapped emoji and backspace act on the comment
        // text. The panel stays hidden until openEmoji is called.
        mEmojiView.setEditText(mEditTextContent);
        mEmojiView.setVisibility(View.GONE);

        // Attributes are read by styleable index. For each optional one, a default of 0 or an
        // empty string means the layout's own value is kept.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BabymapCommentView);

        boolean showImage = a.getBoolean(6, false);
        setImageVisibility(showImage ? VISIBLE : GONE);

        String contentHint = a.getString(3);
        if (!TextUtils.isEmpty(contentHint)) {
            setContentHint(contentHint);
        }

        int contentColor = a.getColor(1, 0);
        if (contentColor != 0) {
            setContentColor(contentColor);
        }

        boolean singleLine = a.getBoolean(5, false);
        mEditTextContent.setSingleLine(singleLine);

        int maxLines = a.getInt(4, 0);
        if (maxLines != 0) {
            mEditTextContent.setMaxLines(maxLines);
        }

        int textColorHint = a.getColor(2, 0);
        if (textColorHint != 0) {
            setContentHintColor(textColorHint);
        }

        String sendText = a.getString(7);
        if (!TextUtils.isEmpty(sendText)) {
            setSendButtonText(sendText);
        }

        float textSize = a.getFloat(0, 0);
        if (textSize != 0) {
            setContentSize(textSize);
        }

        // padding
        int editPadding = a.getDimensionPixelSize(12, 0);
        // A non-zero value at index 12 sets all four sides at once, and indices 8 to 11 are then
        // ignored. Otherwise each side falls back to 0, so a side without an attribute gets no
        // padding.
        if (editPadding != 0) {
            mEditContainer.setPadding(editPadding, editPadding, editPadding, editPadding);
        } else {
            int editPaddingLeft = a.getDimensionPixelSize(8, 0);
            int editPaddingTop = a.getDimensionPixelSize(11, 0);
            int editPaddingRight = a.getDimensionPixelSize(9, 0);
            int editPaddingBottom = a.getDimensionPixelSize(10, 0);

            mEditContainer.setPadding(editPaddingLeft, editPaddingTop, editPaddingRight, editPaddingBottom);
        }

        // Recycled only after every read, because the TypedArray can't be read after recycle.
        a.recycle();

        // Every new view starts with its own comment id.
        randomCommentId();
    }

    public BabymapEmojiView getEmojiView() {
        return mEmojiView;
    }

    public View getEditContainer() {
        return mEditContainer;
    }

    public void setImageVisibility(int visibility) {
        mImageView.setVisibility(visibility);
    }

    public String getEditContent() {
        return mEditTextContent.getText().toString();
    }

    public void setSendButtonOnClickListener(OnClickListener l) {
        mSendButton.setOnClickListener(l);
    }

    public TextView getSendButton() {
        return mSendButton;
    }

    public void setContent(CharSequence text) {
        mEditTextContent.setText(text);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setContentColor(@ColorInt int color) {
        mEditTextContent.setTextColor(color);
    }

    public void setContentHint(CharSequence hint) {
        mEditTextContent.setHint(hint);
    }

    public void setContentHintColor(@ColorInt int color) {
        mEditTextContent.setHintTextColor(color);
    }

    public void setContentSize(float size) {
        mEditTextContent.setTextSize(size);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the send button is toggled. Because super is not called, the layout's own enabled
        // state stays unchanged.
        mSendButton.setEnabled(enabled);
    }

    public void setSendButtonText(CharSequence text) {
        mSendButton.setText(text);
    }
    public EditText getEditTextContent(){
        return mEditTextContent;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        // Zero or negative heights are ignored, so a height given earlier is kept.
        if (keyboardHeight > 0) {
            mEmojiView.setKeyboardHeight(keyboardHeight);
        }
    }

    /**
     * getContext must be an Activity, or the cast throws ClassCastException. The hint follows the
     * current friendDistance and official flag.
     */
    public void startCommentInput(){
        setContentHint(getCommentHint());
        SoftKeyboardUtil.showSoftInput((Activity) getContext(), mEditTextContent);
    }

    public void startCommentInput(String replyToUserId, String replyToName) {
        this.replyToUserId = replyToUserId;
        this.replyToName = replyToName;

        // The reply hint resource gets replyToName as its first format argument and an empty
        // string as its second.
        setContentHint(String.format(getResources().getString(R.string.input_hint_pin_comments_reply), replyToName, ""));
        SoftKeyboardUtil.showSoftInput((Activity) getContext(), mEditTextContent);
    }

    public void closeCommentInput(){
        // Clearing to an empty string ends reply mode, so a later send is a plain comment and the
        // hint returns to the pin-based text.
        replyToUserId = "";
        replyToName = "";
        setContentHint(getCommentHint());

        //隐藏键盘,隐藏表情布局
        SoftKeyboardUtil.hideSoftInputFromWindow((Activity) getContext());
        closeEmoji();
    }

    public void openEmoji(){
        mEmojiView.openEmoji();
        mEmojiButton.setChecked(true);
    }

    public boolean isOpenEmoji(){
        return mEmojiView.isOpenEmoji();
    }

    public void closeEmoji(){
        mEmojiView.closeEmoji();
        mEmojiButton.setChecked(false);
    }

    public void reset() {
        // closeCommentInput runs first, so the reply target and panels are cleared before the text
        // is wiped and a new id is made for the next comment.
        closeCommentInput();

        mEditTextContent.setText("");

        randomCommentId();
    }

    public String getReplyToUserId() {
        return replyToUserId;
    }

    public String getReplyToName() {
        return replyToName;
    }

    public void randomCommentId() {
        // A 36-character UUID string in the 8-4-4-4-12 form becomes one 32-character hex string
        // once its four dashes are removed.
        commentId = UUID.randomUUID().toString().replace("-", "");
    }

    public void requestSendComment(String pinId, String content, SimpleLoadingDialogSubscriber<PinCommentsResponseModel> subscriber) {
        // Length is counted in UTF-16 chars, so 200 passes, while 201 shows a toast and returns
        // without calling the subscriber. Characters outside the Basic Multilingual Plane count as
        // two.
        if (content.length() > 200) {
            T.showToastCommon(getContext(), "评论不能超过200字");
            return;
        }

        // The request runs on the io scheduler and the subscriber gets results on the main thread,
        // so it may touch views. replyToUserId and commentId are read at call time.
        RetrofitClient.with(getContext()).createService(IPinRequest.class)
            .sendComment(pinId, commentId, replyToUserId, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    private String getCommentHint() {
        // Example: official true gives the official hint whatever the distance. With official
        // false, a distance of 0 gives the own hint, and any other distance, negative included,
        // gives the other hint.
        return official
            ? getResources().getString(R.string.input_hint_pin_comments_official)
            : (friendDistance == 0 ? getResources().getString(R.string.input_hint_pin_comments_own) : getResources().getString(R.string.input_hint_pin_comments_other));
    }

    public void setFriendDistance(int friendDistance, PinDetailModel.PinTypeEnum pinType) {
        // The two pin enums are different types, so OFFICIAL is matched by name. A null type
        // counts as not official.
        setFriendDistance(friendDistance, pinType != null && PinDetailModel.PinTypeEnum.OFFICIAL.name().equals(pinType.name()));
    }

    public void setFriendDistance(int friendDistance, PinForHomeModel.PinTypeEnum pinType) {
        setFriendDistance(friendDistance, pinType != null && PinForHomeModel.PinTypeEnum.OFFICIAL.name().equals(pinType.name()));
    }

    public void setFriendDistance(int friendDistance, boolean official) {
        this.friendDistance = friendDistance;
        this.official = official;

        // The hint updates at once and replaces any reply hint currently shown.
        setContentHint(getCommentHint());
    }

    @Override
    public void onClick(View v) {
        // Only the emoji button registers this listener.
        switch (v.getId()) {
            case R.id.tv_comment_emoji:
                clickEmoji();
                break;
        }
    }

    protected void clickEmoji() {
        // The checked state is set by openEmoji and closeEmoji. Closing notifies the listener,
        // hides the panel and brings the keyboard back. Opening notifies the listener, hides the
        // keyboard and posts openEmoji 200 ms later, so the panel appears after the keyboard hide
        // request rather than with it.
        if (mEmojiButton.isChecked()) {
            if (mOnEmojiButtonListener != null) {
                mOnEmojiButtonListener.onClickCloseEmoji();
            }
            closeEmoji();
            SoftKeyboardUtil.showSoftInput((Activity) getContext(), mEditTextContent);
        } else {
            if (mOnEmojiButtonListener != null) {
                mOnEmojiButtonListener.onClickOpenEmoji();
            }
            SoftKeyboardUtil.hideSoftInputFromWindow((Activity) getContext());
            postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openEmoji();
                            }
                        }
                , 200);
        }

    }

    public void setOnEmojiSwitchListener(BabymapEmojiView.OnEmojiSwitchListener onEmojiSwitchListener) {
        mEmojiView.setOnEmojiSwitchListener(onEmojiSwitchListener);
    }

    public interface OnEmojiButtonListener {

        void onClickOpenEmoji();

        void onClickCloseEmoji();


    }

    public void setOnEmojiButtonListener(OnEmojiButtonListener onEmojiButtonListener) {
        mOnEmojiButtonListener = onEmojiButtonListener;
    }
}
