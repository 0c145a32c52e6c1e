/*
 * Exposes a friend row's round head image, name text and invite text, each found by id, and binds
 * no data to them; callers fill and wire these public fields. The constructor requests one pass,
 * and that pass only clears the dirty bits.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. It exposes a friend's head image, name and invite
 * button, which FriendListDataAdapter fills.
 */
public class ItemFriendDataBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each of the three views has an id and lands in the slot given here: the image at 1, the
        // name at 2 and the invite text at 3.
        sViewsWithIds.put(R.id.iv_item_friend_head, 1);
        sViewsWithIds.put(R.id.tv_item_friend_name, 2);
        sViewsWithIds.put(R.id.tv_item_invite_contact, 3);
    }
    // views
    public final com.selsatix.client.view.CircleImageView ivItemFriendHead;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvItemFriendName;
    public final android.widget.TextView tvItemInviteContact;

    public ItemFriendDataBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivItemFriendHead = (com.selsatix.client.view.CircleImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.tvItemFriendName = (android.widget.TextView) bindings[2];
        this.tvItemInviteContact = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones start value with the one bit, so hasPendingBindings stays true
        // until the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock that invalidateAll also takes.
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static ItemFriendDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemFriendDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The given parent supplies the root's layout parameters.
        return (ItemFriendDataBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_friend_data, root, attachToRoot, bindingComponent);
    }

    public static ItemFriendDataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemFriendDataBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's layout parameters are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_friend_data, null, false), bindingComponent);
    }

    public static ItemFriendDataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemFriendDataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or one that is already bound.
        if (!"layout/item_friend_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendDataBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
