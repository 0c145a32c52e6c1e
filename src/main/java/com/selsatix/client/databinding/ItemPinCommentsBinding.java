/*
 * Binds a comment row from two variables, a CommentModel and a format string, into author, time
 * and content text views. Each setter raises its own dirty bit (0x1 format, 0x2 comment) and
 * requests a rebind. executeBindings snapshots the bits under the instance lock and recomputes
 * only the values that depend on them. Author and time depend on the comment alone, while the
 * content depends on both variables. A comment without a reply target shows its raw content; one
 * with a target shows the format applied to the target name and the content, parsed as HTML.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.selsatix.client.R;

public class ItemPinCommentsBinding extends ViewDataBinding {

    /**
     * No included layouts exist in this row, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image view is found by id, in slot 4. It has no binding expression, and its tag is
     * left in place.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_comments, 4);
    }

    // views
    public final com.selsatix.client.view.CircleImageView ivItemComments;
    private final android.widget.RelativeLayout layoutRoot;
    private final android.widget.TextView tvAuthorName;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvContent;
    // variables
    private com.selsatix.client.model.library.CommentModel mComment;
    /**
     * Used only when the comment has a reply target. It receives the reply name and then the
     * content, in that order.
     */
    private String mCommentContentFormat;
    // runtime flag: 0x1 format changed, 0x2 comment changed, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The 0 means no observed local fields, and 5 is the size of the bindings array.
     */
    public ItemPinCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItemComments = (com.selsatix.client.view.CircleImageView) bindings[4];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAuthorName = (android.widget.TextView) bindings[1];
        this.tvAuthorName.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 falls inside both masks executeBindings tests (0x7 and 0x6), so all three text views
     * are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 9 sets the comment and id 10 sets the format; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setComment((com.selsatix.client.model.library.CommentModel) variable);
                break;
            case 10:
                setCommentContentFormat((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A format-only change (0x1) recomputes the content text but leaves author and time alone,
     * because those steps test mask 0x6.
     */
    public void setCommentContentFormat(String CommentContentFormat) {
        this.mCommentContentFormat = CommentContentFormat;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public String getCommentContentFormat() {
        return mCommentContentFormat;
    }

    /**
     * A null comment is accepted, and the next pass writes null author and content.
     */
    public void setComment(com.selsatix.client.model.library.CommentModel Comment) {
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public com.selsatix.client.model.library.CommentModel getComment() {
        return mComment;
    }

    /**
     * Returns false because nothing is observed. Edits inside the current CommentModel appear only
     * after setComment is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step lets a setter that runs during this
        // pass get a later one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyToNameCommentGetReplyToName = null;
        android.text.Spanned tvContentHtmlFromHtmlStringFormat = null;
        boolean replyToNameCommentGetReplyToNameEmpty = false;
        java.lang.CharSequence tvContentText = null;
        long commentCreatedTime = 0;
        java.lang.String timeUtilDateUtilGetIntervalTimeCommentCreatedTime = null;
        java.lang.String commentCommentContentFormat = mCommentContentFormat;
        java.lang.String commentAuthorName = null;
        com.selsatix.client.model.library.CommentModel Comment = mComment;
        java.lang.String commentContent = null;

        // Any of the three bits leads here, because choosing between raw and formatted content
        // needs the reply name whichever variable changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (Comment != null) {
                // read comment.replyToName
                replyToNameCommentGetReplyToName = Comment.getReplyToName();
            }
            // read comment.replyToName.empty
            replyToNameCommentGetReplyToNameEmpty = android.text.TextUtils.isEmpty(replyToNameCommentGetReplyToName);
            // 0x10 records that there is no reply target, and 0x8 records that one is present.
            if ((dirtyFlags & 0x7L) != 0) {
                if (replyToNameCommentGetReplyToNameEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Author and time are skipped when only the format changed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (Comment != null) {
                    // read comment.createdTime
                    commentCreatedTime = Comment.getCreatedTime();
                    // read comment.authorName
                    commentAuthorName = Comment.getAuthorName();
                }
                // read DateUtil.getIntervalTime(comment.createdTime)
                timeUtilDateUtilGetIntervalTimeCommentCreatedTime = com.selsatix.client.utils.android.DateUtil.getIntervalTime(commentCreatedTime);
            }
        }

        // Either 0x8 or 0x10 is set whenever the 0x7 step ran, so the content is read on every
        // recompute.
        if ((dirtyFlags & 0x18L) != 0) {
            if (Comment != null) {
                // read comment.content
                commentContent = Comment.getContent();
            }
            // The format must be set before a comment with a reply target is bound, because
            // String.format throws on a null format. Example: the format "%s: %s" with reply name
            // R and content C yields "R: C", and Html.fromHtml then interprets any markup in that
            // string.
            if ((dirtyFlags & 0x8L) != 0) {
                // read Html.fromHtml(String.format(commentContentFormat, comment.replyToName, comment.content))
                tvContentHtmlFromHtmlStringFormat = android.text.Html.fromHtml(java.lang.String.format(commentCommentContentFormat, replyToNameCommentGetReplyToName, commentContent));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // plain content without a reply target, formatted reply otherwise
            tvContentText = replyToNameCommentGetReplyToNameEmpty ? commentContent : tvContentHtmlFromHtmlStringFormat;
        }

        // Mask 0x6 keeps these two writes to passes where the comment changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, commentAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeUtilDateUtilGetIntervalTimeCommentCreatedTime);
        }
        // The content is rewritten on any of the three bits, since it depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentText);
        }
    }

    /**
     * Uses the default binding component and optionally inflates into a parent.
     */
    public static ItemPinCommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPinCommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPinCommentsBinding>inflate(inflater, R.layout.item_pin_comments, root, attachToRoot, bindingComponent);
    }
    public static ItemPinCommentsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPinCommentsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds the result through bind.
        return bind(inflater.inflate(R.layout.item_pin_comments, null, false), bindingComponent);
    }
    public static ItemPinCommentsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPinCommentsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout and otherwise throws, reporting the tag it
        // found.
        if (!"layout/item_pin_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPinCommentsBinding(bindingComponent, view);
    }
}
