/*
 * Binds one system-message row: a SystemMessagesModel's image URL, title, content and creation
 * time are written into an image view and three text views inside a SwipeLayout root. setMessage
 * stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later takes and clears the bits under the object lock and, if either bit was
 * set, reads the model and writes all four views. The static inflate and bind methods build
 * instances, and bind rejects any view whose tag does not match this layout.
 */
package com.selsatix.client.databinding;

import android.databinding.ViewDataBinding;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;

public class ItemSystemMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two views that are exposed but never bound are found by id, into slots 5 and 6 of
     * the array from mapBindings; slots 0 to 4 hold the bound views, which mapBindings finds by
     * their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_item_message_delete, 5);
        sViewsWithIds.put(R.id.layout_item_message, 6);
    }
    // views
    public final android.widget.RelativeLayout layoutItemMessage;
    private final android.widget.ImageView ivItemMessageImage;
    private final android.widget.TextView tvItemMessageTitle;
    private final android.widget.TextView tvItemMessageTime;
    private final android.widget.TextView tvItemMessageContent;
    public final com.daimajia.swipe.SwipeLayout swipe;
    public final android.widget.TextView tvItemMessageDelete;
    // variables
    private com.selsatix.client.model.library.SystemMessagesModel mMessage;

    public ItemSystemMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 7 is the total slot count, 0 to 6; each cast below must match the view type the layout
        // holds at that slot, or construction throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutItemMessage = (android.widget.RelativeLayout) bindings[6];
        this.ivItemMessageImage = (android.widget.ImageView) bindings[1];
        // The tag is cleared once mapBindings has used it to find the view; the id-found views in
        // slots 5 and 6 are left as they are.
        this.ivItemMessageImage.setTag(null);
        this.tvItemMessageTitle = (android.widget.TextView) bindings[2];
        this.tvItemMessageTitle.setTag(null);
        this.tvItemMessageTime = (android.widget.TextView) bindings[3];
        this.tvItemMessageTime.setTag(null);
        this.tvItemMessageContent = (android.widget.TextView) bindings[4];
        this.tvItemMessageContent.setTag(null);
        this.swipe = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.swipe.setTag(null);
        this.tvItemMessageDelete = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // The first pass is requested here, so the views are filled even if setMessage is never
        // called, with the null-message values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x2 alone makes
                // executeBindings refresh every view, just as a changed message does.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = false;
        switch(variableId) {
            case 22 :
                setMessage((com.selsatix.client.model.library.SystemMessagesModel) variable);
                return true;
        }
        return variableSet;
    }

    public void setMessage(com.selsatix.client.model.library.SystemMessagesModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            // If this runs while executeBindings is in progress, the bit is set after the snapshot
            // was cleared, so the requested rebind runs another pass with the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.SystemMessagesModel getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step keeps a setter that runs during this
        // pass from losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field message
        com.selsatix.client.model.library.SystemMessagesModel message = mMessage;
        java.lang.String messageContent = null;
        long messageCreatedTime = 0;
        java.lang.String messageImageUrl = null;
        java.lang.String messageTitle = null;
        java.lang.String messageTimeString = null;

        // 0x3 covers both the message bit and the full-rebind bit, so either one refreshes all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null message the strings stay null and the time stays 0, so getIntervalTime
            // is still called with 0 and the text views receive null.
            if (message != null) {
                // read message.content
                messageContent = message.getContent();
                // read message.createdTime
                messageCreatedTime = message.getCreatedTime();
                // read message.imageUrl
                messageImageUrl = message.getImageUrl();
                // read message.title
                messageTitle = message.getTitle();
            }


                // read DateUtil.getIntervalTime(message.createdTime)
                messageTimeString = DateUtil.getIntervalTime(messageCreatedTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BabymapDataBindingAdapter.loadSystemMessageImage(this.ivItemMessageImage, messageImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMessageTitle, messageTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMessageTime, messageTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMessageContent, messageContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemSystemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSystemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSystemMessageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_system_message, root, attachToRoot, bindingComponent);
    }
    public static ItemSystemMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSystemMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_system_message, null, false), bindingComponent);
    }
    public static ItemSystemMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSystemMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag, including one with a null tag,
        // is rejected with a RuntimeException before construction.
        if (!"layout/item_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSystemMessageBinding(bindingComponent, view);
    }
}
