/*
 * Binds one notification row to a NotificationModel. Every inflate and bind variant ends in the
 * constructor, which captures the row's eight views, clears their lookup tags and marks everything
 * dirty. setNotification or setVariable stores the model, raises a dirty bit and requests a
 * rebind. executeBindings then reads the model once and derives the interval-time text and the
 * friend-message line with its visibility. It writes these into the text views and passes the two
 * URLs to the image loaders. mDirtyFlags is the state shared between the setters and
 * executeBindings, and it is read and written only under the instance lock.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.selsatix.client.R;

public class ItemNotificationListBinding extends ViewDataBinding {

    /**
     * No included layouts exist in this row, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array. Only
     * the delete view is found this way, in slot 7; the views in slots 0 to 6 are found by their
     * layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_message_delete, 7);
    }

    // views
    public final com.selsatix.client.view.CircleImageView ivItemNotificationHead;
    public final com.selsatix.client.view.SelectableRoundedImageView ivNotificationImage;
    private final android.widget.TextView tvTime;
    private final android.widget.TextView tvFriendName;
    private final android.widget.TextView tvFriendMessage;
    private final android.widget.TextView tvContent;
    public final com.daimajia.swipe.SwipeLayout swipe;
    /**
     * Looked up by id only and never written by executeBindings, so its tag is not cleared and it
     * is public for outside code to reach.
     */
    public final android.widget.TextView tvItemMessageDelete;
    // variables
    private com.selsatix.client.model.library.NotificationModel mNotification;
    // runtime flag: 0x1 notification changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed up means this binding observes no local fields, and 8 is the size of the
     * bindings array, one slot per captured view.
     */
    public ItemNotificationListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivItemNotificationHead = (com.selsatix.client.view.CircleImageView) bindings[2];
        // Once mapBindings has found a view by its tag, clearing the tag leaves it free for other
        // uses of setTag.
        this.ivItemNotificationHead.setTag(null);
        this.ivNotificationImage = (com.selsatix.client.view.SelectableRoundedImageView) bindings[6];
        this.ivNotificationImage.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        this.tvFriendName = (android.widget.TextView) bindings[3];
        this.tvFriendName.setTag(null);
        this.tvFriendMessage = (android.widget.TextView) bindings[4];
        this.tvFriendMessage.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvContent.setTag(null);
        this.swipe = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.swipe.setTag(null);
        this.tvItemMessageDelete = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Schedules the first pass so the views are written even if no model is ever set; with a
        // null model they receive null texts and null URLs.
        invalidateAll();
    }

    /**
     * Replaces all flags with the invalidate-all bit 0x2, which falls inside the 0x3 mask in
     * executeBindings, so every bound view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, where mDirtyFlags starts with every bit set, until
     * executeBindings clears the flags.
     */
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
     * 25 is the only variable id this row accepts. Any other id returns false so generic callers
     * can tell the variable does not belong here; passing a non-NotificationModel with id 25 fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 25:
                setNotification((com.selsatix.client.model.library.NotificationModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit so the pass started by requestRebind sees the new
     * model. A null model is accepted and blanks the row.
     */
    public void setNotification(com.selsatix.client.model.library.NotificationModel Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public com.selsatix.client.model.library.NotificationModel getNotification() {
        return mNotification;
    }

    /**
     * Returns false because no fields are observed. A change inside the current model does not
     * refresh the row until setNotification is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass re-marks the binding and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.library.NotificationModel Notification = mNotification;
        java.lang.String friendNameNotificationGetFriendName = null;
        java.lang.String imageUrlNotificationGetImageUrl = null;
        java.lang.String tvTimeUtilDateUtilGetIntervalTimeNotificationCreatedTime = null;
        int tvFriendMessageAndroidViewViewGONEAndroidViewViewVISIBLENotificationOneDegreeFriendName = 0;
        java.lang.String friendImageUrlNotificationGetFriendImageUrl = null;
        java.lang.String tvFriendMessageAndroidStringTvMessageFriendNameNotificationOneDegreeFriendName = null;
        java.lang.String contentNotificationGetContent = null;
        java.lang.String oneDegreeFriendNameNotificationOneDegreeFriendName = null;
        long NotificationCreatedTime = 0;

        // A new model (0x1) and invalidate-all (0x2) lead to the same work, because every value
        // below depends only on the model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every read stays null or 0, and the views are then overwritten
                // with those values.
                if (Notification != null) {
                    // read Notification.friendImageUrl
                    friendImageUrlNotificationGetFriendImageUrl = Notification.getFriendImageUrl();
                    // read Notification.oneDegreeFriendName
                    oneDegreeFriendNameNotificationOneDegreeFriendName = Notification.getOneDegreeFriendName();
                    // read Notification.content
                    contentNotificationGetContent = Notification.getContent();
                    // read Notification.friendName
                    friendNameNotificationGetFriendName = Notification.getFriendName();
                    // read Notification.createdTime
                    NotificationCreatedTime = Notification.getCreatedTime();
                    // read Notification.imageUrl
                    imageUrlNotificationGetImageUrl = Notification.getImageUrl();
                }


                // read @string/tv_message_friend_name formatted with Notification.oneDegreeFriendName
                tvFriendMessageAndroidStringTvMessageFriendNameNotificationOneDegreeFriendName = java.lang.String.format(getRoot().getResources().getString(R.string.tv_message_friend_name), oneDegreeFriendNameNotificationOneDegreeFriendName);
                // read Notification.oneDegreeFriendName.empty
                boolean oneDegreeFriendNameNotificationOneDegreeFriendNameEmpty = android.text.TextUtils.isEmpty(oneDegreeFriendNameNotificationOneDegreeFriendName);
                // read DateUtil.getIntervalTime(Notification.createdTime)
                tvTimeUtilDateUtilGetIntervalTimeNotificationCreatedTime = com.selsatix.client.utils.android.DateUtil.getIntervalTime(NotificationCreatedTime);
            // Records the branch taken in the local flags: 0x8 when there is no one-degree friend
            // name, 0x4 when there is one.
            if ((dirtyFlags & 0x3L) != 0) {
                if(oneDegreeFriendNameNotificationOneDegreeFriendNameEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read empty ? View.GONE : View.VISIBLE
                tvFriendMessageAndroidViewViewGONEAndroidViewViewVISIBLENotificationOneDegreeFriendName = oneDegreeFriendNameNotificationOneDegreeFriendNameEmpty ? View.GONE : View.VISIBLE;
        }

        // All seven writes share one condition, so any recompute rewrites every bound view,
        // including both image loads.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadHead(this.ivItemNotificationHead, friendImageUrlNotificationGetFriendImageUrl);
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadCornerDarkGray(this.ivNotificationImage, imageUrlNotificationGetImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeUtilDateUtilGetIntervalTimeNotificationCreatedTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, friendNameNotificationGetFriendName);
            // Visibility is applied alongside the text. When the name is null or empty the line is
            // GONE, so the text formatted from that missing name is never shown.
            this.tvFriendMessage.setVisibility(tvFriendMessageAndroidViewViewGONEAndroidViewViewVISIBLENotificationOneDegreeFriendName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendMessage, tvFriendMessageAndroidStringTvMessageFriendNameNotificationOneDegreeFriendName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentNotificationGetContent);
        }
    }

    /**
     * Uses the default binding component and optionally inflates into a parent.
     */
    public static ItemNotificationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding tied to it.
        return DataBindingUtil.<ItemNotificationListBinding>inflate(inflater, R.layout.item_notification_list, root, attachToRoot, bindingComponent);
    }
    public static ItemNotificationListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent, then binds the result through bind.
        return bind(inflater.inflate(R.layout.item_notification_list, null, false), bindingComponent);
    }
    public static ItemNotificationListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout's tag. A view from another layout, or one whose
        // tag was changed, is rejected with a RuntimeException that reports the tag actually
        // found.
        if (!"layout/item_notification_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationListBinding(bindingComponent, view);
    }
}
