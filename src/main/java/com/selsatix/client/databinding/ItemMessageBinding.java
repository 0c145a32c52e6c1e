/*
 * Binds a MessageDataBindingModel to a swipeable message row. The row shows a title and subtitle,
 * the content and a relative time, plus an action text view whose text, enabled state and
 * visibility follow the message status. setMessage registers the model as observable under local
 * id 0, so its change events come back through onFieldChange and onChangeMessage, which set dirty
 * bits. executeBindings turns the bits into work: bit 0x1 (a new or wholly changed message) and
 * bit 0x4 (invalidateAll) redo everything, while bit 0x2 alone redoes only the status-based parts.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

public class ItemMessageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_message_delete, 6);
        // Only the delete text and the head image are found by id, in slots 6 and 7; the other six
        // views fill slots 0 to 5.
        sViewsWithIds.put(R.id.iv_message_head, 7);
    }
    // views
    public final com.selsatix.client.view.CircleImageView ivMessageHead;
    public final com.daimajia.swipe.SwipeLayout swipe;
    public final android.widget.TextView tvItemMessageAction;
    public final android.widget.TextView tvItemMessageDelete;
    public final android.widget.TextView tvItemMessageDesc;
    public final android.widget.TextView tvItemMessageTime;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.selsatix.client.model.MessageDataBindingModel mMessage;

    public ItemMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The third argument 1 is the count of observed local fields, matching the single
        // updateRegistration(0, ...) call in setMessage.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivMessageHead = (com.selsatix.client.view.CircleImageView) bindings[7];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipe = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.swipe.setTag(null);
        this.tvItemMessageAction = (android.widget.TextView) bindings[5];
        this.tvItemMessageAction.setTag(null);
        this.tvItemMessageDelete = (android.widget.TextView) bindings[6];
        this.tvItemMessageDesc = (android.widget.TextView) bindings[4];
        this.tvItemMessageDesc.setTag(null);
        this.tvItemMessageTime = (android.widget.TextView) bindings[1];
        this.tvItemMessageTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is outside both setMessage's 0x1 and the field bit 0x2, but it lies
                // inside both masks 0x5 and 0x7, so it forces every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 22 :
                setMessage((com.selsatix.client.model.MessageDataBindingModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(com.selsatix.client.model.MessageDataBindingModel Message) {
        // updateRegistration moves the listener from the previous message onto this one, so
        // property changes on the new object reach onFieldChange with local id 0.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public com.selsatix.client.model.MessageDataBindingModel getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((com.selsatix.client.model.MessageDataBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(com.selsatix.client.model.MessageDataBindingModel Message, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole object as changed and sets 0x1, which rebuilds all text.
            // Id 36 sets only 0x2, which lies in mask 0x7 but not in 0x5, so only the action view
            // is redone. Any other id returns false, so the change is not treated as needing a
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change that arrives mid-pass sets new
            // bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = null;
        com.selsatix.client.model.library.MessageInfoModel.StatusEnum messageStatus = null;
        long messageCreatedTime = 0L;
        boolean messageStatusEqualsStatusEnumWAITINGACCEPTANCE = false;
        java.lang.String messageIntervalTime = null;
        com.selsatix.client.model.MessageDataBindingModel message = mMessage;
        int messageActionVisibility = 0;
        java.lang.String messageOneDegreeFriendName = null;
        java.lang.String messageOneDegreeFriendNameFormatted = null;
        java.lang.String messageInviteeName = null;
        java.lang.String messageTitle = null;
        boolean messageOneDegreeFriendNameIsEmpty = false;
        boolean messageStatusIsNull = false;
        java.lang.String messageSubtitle = null;
        java.lang.String messageActionText = "";
        java.lang.String messageStatusActionText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null message the interval time is still computed, from a createdTime
                    // of 0L, and the friend name counts as empty.
                    if (message != null) {
                        // read message.content
                        messageContent = message.getContent();
                        // read message.createdTime
                        messageCreatedTime = message.getCreatedTime();
                        // read message.oneDegreeFriendName
                        messageOneDegreeFriendName = message.getOneDegreeFriendName();
                    }

                    // read DateUtil.getIntervalTime(message.createdTime)
                    messageIntervalTime = com.selsatix.client.utils.android.DateUtil.getIntervalTime(messageCreatedTime);

                    // read TextUtils.isEmpty(message.oneDegreeFriendName)
                    messageOneDegreeFriendNameIsEmpty = android.text.TextUtils.isEmpty(messageOneDegreeFriendName);
                // These bits never leave this method and only pick which later branches run: an
                // empty friend name sets 0x100 and 0x400, and a non-empty one sets 0x80 and 0x200.
                if((dirtyFlags & 0x5L) != 0) {
                    if(messageOneDegreeFriendNameIsEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }

                if (message != null) {
                    // read message.status
                    messageStatus = message.getStatus();
                }

                // read message.status == StatusEnum.WAITING_ACCEPTANCE
                messageStatusEqualsStatusEnumWAITINGACCEPTANCE = messageStatus == com.selsatix.client.model.library.MessageInfoModel.StatusEnum.WAITING_ACCEPTANCE;

                // read message.status == null
                messageStatusIsNull = messageStatus == null;
            if((dirtyFlags & 0x7L) != 0) {
                // Likewise, a null status sets 0x10 and 0x1000, and a non-null one sets 0x8 and
                // 0x800; below, only 0x8 is tested, to decide whether the action text must be
                // looked up.
                if(messageStatusIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read message.status == null ? View.GONE : View.VISIBLE
                messageActionVisibility = (messageStatusIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // The resource string is formatted only when the friend name is non-empty; for example,
        // the name "Ann" is passed as the format argument to R.string.tv_message_friend_name.
        if ((dirtyFlags & 0x80L) != 0) {
                // format the friend name into the resource string
                messageOneDegreeFriendNameFormatted = java.lang.String.format(getRoot().getResources().getString(R.string.tv_message_friend_name), messageOneDegreeFriendName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read message.status == StatusEnum.ACCEPTED
                boolean messageStatusEqualsStatusEnumACCEPTED = messageStatus == com.selsatix.client.model.library.MessageInfoModel.StatusEnum.ACCEPTED;
            // The ACCEPTED test runs only for a non-null status, and its 0x40 and 0x20 bits are
            // likewise just branch markers.
            if((dirtyFlags & 0x8L) != 0) {
                if(messageStatusEqualsStatusEnumACCEPTED) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // ACCEPTED picks R.string.tv_message_action_true; every other non-null status,
                // WAITING_ACCEPTANCE included, picks R.string.tv_message_action_false.
                messageStatusActionText = (messageStatusEqualsStatusEnumACCEPTED) ? (getRoot().getResources().getString(R.string.tv_message_action_true)) : (getRoot().getResources().getString(R.string.tv_message_action_false));
        }
        // Bit 0x100 or 0x200 is set on either friend-name branch, so the invitee name is read
        // whenever the 0x5 block ran.
        if ((dirtyFlags & 0x300L) != 0) {

                if (message != null) {
                    // read message.inviteeName
                    messageInviteeName = message.getInviteeName();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                    // read message.status == null ? "" : action text
                    messageActionText = (messageStatusIsNull) ? ("") : (messageStatusActionText);
        }
        // With an empty friend name and invitee "Bo", the title is "Bo" and the subtitle empty;
        // with friend name "Ann", the formatted string becomes the title and "Bo" the subtitle.
        if ((dirtyFlags & 0x5L) != 0) {

                    // title is the invitee name when there is no friend name, otherwise the formatted friend name
                    messageTitle = (messageOneDegreeFriendNameIsEmpty) ? (messageInviteeName) : (messageOneDegreeFriendNameFormatted);

                    // subtitle is empty when there is no friend name, otherwise the invitee name
                    messageSubtitle = (messageOneDegreeFriendNameIsEmpty) ? ("") : (messageInviteeName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The four plain text views are written only on bit 0x1 or 0x4, so a status-only
            // change through bit 0x2 leaves them untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMessageDesc, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMessageTime, messageIntervalTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The action view is enabled only for WAITING_ACCEPTANCE. With a null status it shows
            // empty text and is GONE, and with ACCEPTED it is visible but disabled.
            this.tvItemMessageAction.setEnabled(messageStatusEqualsStatusEnumWAITINGACCEPTANCE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMessageAction, messageActionText);
            this.tvItemMessageAction.setVisibility(messageActionVisibility);
        }
    }

    public static ItemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMessageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }

    public static ItemMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag isn't this layout's tag throws a RuntimeException before any child view
        // is cast.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
