/*
 * Binds the account page header: a MyPageModel's friendDistance decides whether a friend icon and
 * an add-friend label are visible, an EventHandler handles clicks on the head image and the left
 * title text, and an AccountFragment handles clicks on the system-message area. Each setter stores
 * its variable and sets its own dirty bit (my 0x1, fragment 0x2, click 0x4), while invalidateAll
 * sets 0x8. executeBindings snapshots and clears the bits and refreshes only the views whose
 * variable bit or 0x8 is set. Clicks reach the handlers through three small listener classes, each
 * created once and re-pointed on every pass.
 */
package com.selsatix.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.view.CircleImageView;

/**
 * Holds the three bound variables, one reusable listener per click target, and the pending-work
 * bits in mDirtyFlags.
 */
public class LayoutAccountHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views are found by id into slots 6 to 15; slots 0 to 5 are the six bound views, whose
     * tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_account_head, 6);
        sViewsWithIds.put(R.id.iv_account_head_background, 7);
        sViewsWithIds.put(R.id.iv_account_bg_alpha, 8);
        sViewsWithIds.put(R.id.layout_account_info, 9);
        sViewsWithIds.put(R.id.layout_account_image, 10);
        sViewsWithIds.put(R.id.tv_account_nick, 11);
        sViewsWithIds.put(R.id.tv_account_pin_count, 12);
        sViewsWithIds.put(R.id.tv_account_integral, 13);
        sViewsWithIds.put(R.id.layout_activity_title, 14);
        sViewsWithIds.put(R.id.tv_account_message_new, 15);
    }
    // views
    public final android.widget.ImageView ivAccountBgAlpha;
    public final CircleImageView ivAccountHead;
    public final android.widget.ImageView ivAccountHeadBackground;
    public final android.widget.RelativeLayout layoutAccountHead;
    public final android.widget.RelativeLayout layoutAccountImage;
    public final android.widget.RelativeLayout layoutAccountInfo;
    public final android.widget.RelativeLayout layoutActivityTitle;
    public final android.widget.LinearLayout layoutSystemMessage;
    private final android.widget.RelativeLayout layoutAccountRoot;
    private final android.widget.ImageView ivAccountFriendIcon;
    public final android.widget.TextView tvAccountAddFriend;
    public final android.widget.TextView tvAccountIntegral;
    public final android.widget.TextView tvAccountMessageNew;
    public final android.widget.TextView tvAccountNick;
    public final android.widget.TextView tvAccountPinCount;
    public final android.widget.TextView tvActivityLeft;
    // variables
    private com.selsatix.client.model.library.MyPageModel mMy;
    private com.selsatix.client.fragment.AccountFragment mFragment;
    private com.selsatix.client.listener.EventHandler mClick;
    // listeners
    private OnClickListenerImpl2 mModifyProfileClickListenerClickViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mBackClickListenerClickViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl mSystemMessageClickListenerClickViewAndroidViewViewOnClickListener;

    public LayoutAccountHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 16 slots, 0 to 15; every cast below must match the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivAccountBgAlpha = (android.widget.ImageView) bindings[8];
        this.ivAccountHead = (CircleImageView) bindings[1];
        this.ivAccountHead.setTag(null);
        this.ivAccountHeadBackground = (android.widget.ImageView) bindings[7];
        this.layoutAccountHead = (android.widget.RelativeLayout) bindings[6];
        this.layoutAccountImage = (android.widget.RelativeLayout) bindings[10];
        this.layoutAccountInfo = (android.widget.RelativeLayout) bindings[9];
        this.layoutActivityTitle = (android.widget.RelativeLayout) bindings[14];
        this.layoutSystemMessage = (android.widget.LinearLayout) bindings[5];
        this.layoutSystemMessage.setTag(null);
        this.layoutAccountRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutAccountRoot.setTag(null);
        this.ivAccountFriendIcon = (android.widget.ImageView) bindings[2];
        this.ivAccountFriendIcon.setTag(null);
        this.tvAccountAddFriend = (android.widget.TextView) bindings[3];
        this.tvAccountAddFriend.setTag(null);
        this.tvAccountIntegral = (android.widget.TextView) bindings[13];
        this.tvAccountMessageNew = (android.widget.TextView) bindings[15];
        this.tvAccountNick = (android.widget.TextView) bindings[11];
        this.tvAccountPinCount = (android.widget.TextView) bindings[12];
        this.tvActivityLeft = (android.widget.TextView) bindings[4];
        this.tvActivityLeft.setTag(null);
        setRootTag(root);
        // The first full pass sets the visibility even before setMy is called; with no model,
        // friendDistance is taken as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0x9, 0xa and 0xc), so setting
                // it alone refreshes all three groups of views.
                mDirtyFlags = 0x8L;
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
            case 24 :
                setMy((com.selsatix.client.model.library.MyPageModel) variable);
                return true;
            case 16 :
                setFragment((com.selsatix.client.fragment.AccountFragment) variable);
                return true;
            case 8 :
                setClick((com.selsatix.client.listener.EventHandler) variable);
                return true;
        }
        return variableSet;
    }

    /**
     * Every setter runs in the same order: store the field, set its bit under the lock, notify,
     * then request a rebind; the views themselves change only in executeBindings.
     */
    public void setMy(com.selsatix.client.model.library.MyPageModel My) {
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.MyPageModel getMy() {
        return mMy;
    }
    public void setFragment(com.selsatix.client.fragment.AccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.selsatix.client.fragment.AccountFragment getFragment() {
        return mFragment;
    }
    public void setClick(com.selsatix.client.listener.EventHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.selsatix.client.listener.EventHandler getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field my
        com.selsatix.client.model.library.MyPageModel my = mMy;
        int myFriendDistance = 0;
        boolean myFriendDistanceZeroJavaLangObjectNull = false;
        boolean myFriendDistanceJavaLangIntegerInteger11 = false;
        int myFriendDistanceZeroViewVISIBLEViewGONE = 0;
        int myFriendDistanceAddFriendVisible = 0;

        // friendDistance is read only when the model bit or the full-rebind bit is set; a null
        // model leaves it at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (my != null) {
                // read my.friendDistance
                myFriendDistance = my.getFriendDistance();
            }


                // read my.friendDistance == 0
                myFriendDistanceZeroJavaLangObjectNull = (myFriendDistance) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(myFriendDistanceZeroJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read my.friendDistance <= 1
                myFriendDistanceJavaLangIntegerInteger11 = (myFriendDistance) <= (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(myFriendDistanceJavaLangIntegerInteger11) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read my.friendDistance == 0 ? View.VISIBLE : View.GONE
                myFriendDistanceZeroViewVISIBLEViewGONE = ((myFriendDistance) == (0)) ? (View.VISIBLE) : (View.GONE);


                // read my.friendDistance <= 1 ? View.GONE : View.VISIBLE
                myFriendDistanceAddFriendVisible = ((myFriendDistance) <= (1)) ? (View.GONE) : (View.VISIBLE);
        }
        // field fragment
        com.selsatix.client.fragment.AccountFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentClickSystemMessage = null;

        // Refreshed on bit 0x2 or 0x8; a null fragment leaves fragmentClickSystemMessage null,
        // which later removes the click listener from layoutSystemMessage.
        if ((dirtyFlags & 0xaL) != 0) {
            if (fragment != null) {
                // read fragment::clickSystemMessage
                if (mSystemMessageClickListenerClickViewAndroidViewViewOnClickListener == null) {
                    mSystemMessageClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue points the shared listener at the current fragment and returns that
                // same listener.
                fragmentClickSystemMessage = mSystemMessageClickListenerClickViewAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // field click
        com.selsatix.client.listener.EventHandler click = mClick;
        android.view.View.OnClickListener clickClickBack = null;
        android.view.View.OnClickListener clickClickModifyProfile = null;

        // Both EventHandler listeners depend on bit 0x4 or 0x8 and are built in two checks with
        // the same mask; a null handler leaves both of them null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (click != null) {
                // read click::clickBack
                if (mBackClickListenerClickViewAndroidViewViewOnClickListener == null) {
                    mBackClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                clickClickBack = mBackClickListenerClickViewAndroidViewViewOnClickListener.setValue(click);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (click != null) {
                // read click::clickModifyProfile
                if (mModifyProfileClickListenerClickViewAndroidViewViewOnClickListener == null) {
                    mModifyProfileClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                clickClickModifyProfile = mModifyProfileClickListenerClickViewAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // Views are written only after all listeners are ready, each group under the mask that
        // governed its computation, so changing one variable leaves the other groups' views
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            // A click on the head image calls clickModifyProfile, and a click on the left title
            // text calls clickBack, on the current EventHandler.
            this.ivAccountHead.setOnClickListener(clickClickModifyProfile);
            this.tvActivityLeft.setOnClickListener(clickClickBack);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutSystemMessage.setOnClickListener(fragmentClickSystemMessage);
        }
        // Worked cases: friendDistance 0 shows the friend icon and hides the add-friend text; 1
        // hides both; 2 or more hides the icon and shows the text; a negative value hides both.
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivAccountFriendIcon.setVisibility(myFriendDistanceZeroViewVISIBLEViewGONE);
            this.tvAccountAddFriend.setVisibility(myFriendDistanceAddFriendVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to clickBack on the handler stored by the last setValue; onClick needs
         * that handler to be non-null.
         */
        private com.selsatix.client.listener.EventHandler value;
        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener, which then clears the listener instead of installing one with no
         * target.
         */
        public OnClickListenerImpl1 setValue(com.selsatix.client.listener.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBack(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, forwarding to clickModifyProfile.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.selsatix.client.listener.EventHandler value;
        public OnClickListenerImpl2 setValue(com.selsatix.client.listener.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickModifyProfile(arg0); 
        }
    }
    /**
     * Same pattern for the fragment, forwarding clicks to clickSystemMessage.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsatix.client.fragment.AccountFragment value;
        public OnClickListenerImpl setValue(com.selsatix.client.fragment.AccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSystemMessage(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): fragment
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): myFriendDistance <= 1 is false
        flag 5 (0x20L): myFriendDistance <= 1 is true
        flag 6 (0x40L): myFriendDistance == 0 is false
        flag 7 (0x80L): myFriendDistance == 0 is true
    flag mapping end*/

    public static LayoutAccountHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAccountHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice; the cast
        // requires that this layout maps to this binding class.
        return (LayoutAccountHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_account_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutAccountHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAccountHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.layout_account_header, null, false), bindingComponent);
    }
    public static LayoutAccountHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAccountHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/layout_account_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAccountHeaderBinding(bindingComponent, view);
    }
}
