/*
 * Connects the add-friend layout to an EventHandler so that taps on one of its rows call
 * clickAddFriend. Setting the click variable or invalidating marks dirty bits and requests a
 * rebind; executeBindings then reads and clears those bits under the object lock and installs or
 * removes the listener. The static inflate and bind methods create instances, and bind first
 * checks the root view's layout tag.
 */
package com.selsatix.client.databinding;

import android.databinding.ViewDataBinding;

import com.selsatix.client.R;

public class ActivityAddFriendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the wechat row id to binding slot 2 so mapBindings captures it even though no
     * expression binds to it.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_add_wechat_friend, 2);
    }
    // views
    public final android.widget.LinearLayout layoutAddFriend;
    public final android.widget.LinearLayout layoutAddWechatFriend;
    private final android.support.v7.widget.LinearLayoutCompat mboundView0;
    // variables
    private com.selsatix.client.listener.EventHandler mClick;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityAddFriendBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the add-friend row and slot 2 the wechat row, matching the
        // count of three passed here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutAddFriend = (android.widget.LinearLayout) bindings[1];
        this.layoutAddFriend.setTag(null);
        this.layoutAddWechatFriend = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the 0x2 dirty bit so the first executeBindings applies the click listener
        // even if setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full refresh and bit 0x1 marks a changed click variable;
            // executeBindings acts if either is set.
            mDirtyFlags = 0x2L;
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
     * Variable id 8 goes to setClick; any other id is ignored and reported with false. A value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setClick((com.selsatix.client.listener.EventHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClick(com.selsatix.client.listener.EventHandler Click) {
        this.mClick = Click;
        synchronized (this) {
            // The dirty bit is set before notifying and requesting a rebind, so the rebind sees
            // the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public com.selsatix.client.listener.EventHandler getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and reset under the lock, so changes arriving during binding set fresh
        // bits and get their own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.listener.EventHandler Click = mClick;
        android.view.View.OnClickListener androidViewViewOnCl = null;

        // The listener is built only for a non-null handler; with a null handler the row's click
        // listener is cleared below.
        if (((dirtyFlags & 0x3L) != 0) && (Click != null)) {
            // read Click::clickAddFriend
            {
                // One OnClickListenerImpl is created lazily and reused, with its handler swapped
                // on each rebind.
                if (mAndroidViewViewOnCl == null) {
                    mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                androidViewViewOnCl = mAndroidViewViewOnCl.setValue(Click);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            {
                this.layoutAddFriend.setOnClickListener(androidViewViewOnCl);
            }
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private com.selsatix.client.listener.EventHandler value;

        public OnClickListenerImpl setValue(com.selsatix.client.listener.EventHandler value) {
            this.value = value;
            // Returns null for a null handler so the result can go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the handler stored at the last rebind.
            this.value.clickAddFriend(arg0);
        }
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAddFriendBinding) android.databinding.DataBindingUtil.<ActivityAddFriendBinding>inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_friend, null, false), bindingComponent);
    }

    public static ActivityAddFriendBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFriendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as a view inflated from
        // another layout.
        if (!"layout/activity_add_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddFriendBinding(bindingComponent, view);
    }
}
