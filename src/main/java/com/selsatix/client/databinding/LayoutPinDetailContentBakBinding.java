/*
 * Keeps the views of the layout_pin_detail_content_bak layout in step with three variables: a
 * PinDetailModel, a single image URL and a PinDetailFragment. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * writes only the views whose inputs changed. The pin is also observed, so a change notification
 * from it sets the pin bit again. Views are looked up once in the constructor by their binding
 * index, and the static inflate and bind methods are the ways to get an instance.
 */
package com.selsatix.client.databinding;

import android.view.View;

import com.selsatix.client.R;

public class LayoutPinDetailContentBakBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, keyed by view id with their slot in the
     * bindings array, so mapBindings collects them too; the head image goes to slot 8 and the grid
     * to slot 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pin_head, 8);
        sViewsWithIds.put(R.id.gv_pin_image, 9);
    }
    // views
    public final com.selsatix.client.view.FixedHeightGridView gvPinImage;
    public final com.selsatix.client.view.CircleImageView ivPinHead;
    public final com.selsatix.client.view.SelectableRoundedImageView ivPinSingleImage;
    private final android.widget.LinearLayout llPinInfo;
    private final android.widget.TextView tvPinFriendName;
    private final android.widget.TextView tvPinAuthorName;
    private final android.widget.TextView tvPinDescription;
    private final android.widget.TextView tvPinBoardName;
    private final android.widget.TextView tvPinSupportCount;
    public final android.widget.TextView tvPinDate;
    // variables
    private com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment mFragment;
    private com.selsatix.client.model.library.PinDetailModel mPin;
    private java.lang.String mSingleImageUrl;
    // listeners
    private OnClickListenerImpl mFragmentOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPinDetailContentBakBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setPin uses through updateRegistration(0,
        // pin). mapBindings walks the 10 views of the tree into slots 0 to 9.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.gvPinImage = (com.selsatix.client.view.FixedHeightGridView) bindings[9];
        this.ivPinHead = (com.selsatix.client.view.CircleImageView) bindings[8];
        this.ivPinSingleImage = (com.selsatix.client.view.SelectableRoundedImageView) bindings[4];
        // Clears the tag that marked this view in the layout, once mapBindings has found it.
        this.ivPinSingleImage.setTag(null);
        this.llPinInfo = (android.widget.LinearLayout) bindings[0];
        this.llPinInfo.setTag(null);
        this.tvPinFriendName = (android.widget.TextView) bindings[1];
        this.tvPinFriendName.setTag(null);
        this.tvPinAuthorName = (android.widget.TextView) bindings[2];
        this.tvPinAuthorName.setTag(null);
        this.tvPinDescription = (android.widget.TextView) bindings[5];
        this.tvPinDescription.setTag(null);
        this.tvPinBoardName = (android.widget.TextView) bindings[6];
        this.tvPinBoardName.setTag(null);
        this.tvPinSupportCount = (android.widget.TextView) bindings[7];
        this.tvPinSupportCount.setTag(null);
        this.tvPinDate = (android.widget.TextView) bindings[3];
        this.tvPinDate.setTag(null);
        setRootTag(root);
        // Starts with every binding stale, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone stands for everything, because each view
                // group in executeBindings tests a mask that includes 0x8 (0x9, 0xa or 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value was changed but not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its setter; each id is the same one that setter passes to
     * notifyPropertyChanged. An unknown id returns false and leaves all state unchanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setFragment((com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment) variable);
        }
        else if (27 == variableId) {
            setPin((com.selsatix.client.model.library.PinDetailModel) variable);
        }
        else if (35 == variableId) {
            setSingleImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSingleImageUrl(java.lang.String singleImageUrl) {
        this.mSingleImageUrl = singleImageUrl;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0xa mask, so a new URL reloads the single image and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public java.lang.String getSingleImageUrl() {
        return mSingleImageUrl;
    }
    public void setFragment(com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 feeds the 0xc mask, which rebuilds and reattaches only the support-count
            // click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment getFragment() {
        return mFragment;
    }
    public void setPin(com.selsatix.client.model.library.PinDetailModel Pin) {
        // Moves observation in slot 0 from the previous pin to this one, so later change
        // notifications from it reach onFieldChange.
        updateRegistration(0, Pin);
        this.mPin = Pin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.PinDetailModel getPin() {
        return mPin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot and holds the pin; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePin((com.selsatix.client.model.library.PinDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePin(com.selsatix.client.model.library.PinDetailModel Pin, int fieldId) {
        // Only a notification with field id 0 marks the pin dirty and returns true to request a
        // rebind. Changes reported for any other field id are ignored and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during binding then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatPinThumbsUpCount = null;
        int pinPinMSupportCount = 0;
        android.view.View.OnClickListener fragmentOnClickListener = null;
        long pinPinMCreatedTime = 0;
        java.lang.String singleImageUrl = mSingleImageUrl;
        java.lang.String pinJavaLangStringIntervalTime = null;
        java.lang.String pinOneDegreeFriendName = null;
        boolean textUtilsIsEmptyPinOneDegreeFriendName = false;
        com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment fragment = mFragment;
        java.lang.String pinDescription = null;
        com.selsatix.client.model.library.PinDetailModel pin = mPin;
        java.lang.String stringFormatPinOneDegreeFriendName = null;
        java.lang.String pinOneDegreeFriendNameOrAuthorName = null;
        java.lang.String pinAuthorName = null;
        java.lang.String pinBoardName = null;
        int pinOneDegreeFriendNameGONEVISIBLE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            // Reuses one cached listener and points it at the current fragment. With a null
            // fragment the listener stays null, so the click handler is removed at the end.
            if (fragment != null) {
                // read fragment::clickSupportList
                fragmentOnClickListener = (((mFragmentOnClickListener == null) ? (mFragmentOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null pin the defaults stand: count 0, created time 0 and null strings.
                // These are still formatted, and they make the friend name count as empty.
                if (pin != null) {
                    // read pin.thumbsUpCount
                    pinPinMSupportCount = pin.getThumbsUpCount();
                    // read pin.createdTime
                    pinPinMCreatedTime = pin.getCreatedTime();
                    // read pin.oneDegreeFriendName
                    pinOneDegreeFriendName = pin.getOneDegreeFriendName();
                    // read pin.description
                    pinDescription = pin.getDescription();
                    // read pin.authorName
                    pinAuthorName = pin.getAuthorName();
                    // read pin.boardName
                    pinBoardName = pin.getBoardName();
                }


                // read String.format(@string/text_pin_support_count, pin.thumbsUpCount)
                stringFormatPinThumbsUpCount = java.lang.String.format(getRoot().getResources().getString(R.string.text_pin_support_count), pinPinMSupportCount);
                // read DateUtil.getIntervalTime(pin.createdTime)
                pinJavaLangStringIntervalTime = com.selsatix.client.utils.android.DateUtil.getIntervalTime(pinPinMCreatedTime);
                // read TextUtils.isEmpty(pin.oneDegreeFriendName)
                textUtilsIsEmptyPinOneDegreeFriendName = android.text.TextUtils.isEmpty(pinOneDegreeFriendName);
                // Records in the local copy which branch the friend name takes: bits 0x20 and 0x80
                // when it is empty, 0x10 and 0x40 when it is not. Only 0x10 is checked afterwards,
                // to decide whether the friend format string is built.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (textUtilsIsEmptyPinOneDegreeFriendName) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read TextUtils.isEmpty(pin.oneDegreeFriendName) ? View.GONE : View.VISIBLE
                pinOneDegreeFriendNameGONEVISIBLE = (textUtilsIsEmptyPinOneDegreeFriendName) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Formats the friend label only for a non-empty name; for example, name X gives
        // tv_friend_list_friend formatted with X.
        if ((dirtyFlags & 0x10L) != 0) {


                    // read String.format(@string/tv_friend_list_friend, pin.oneDegreeFriendName)
                    stringFormatPinOneDegreeFriendName = java.lang.String.format(getRoot().getResources().getString(R.string.tv_friend_list_friend), pinOneDegreeFriendName);
        }
        // Example: an empty friend name shows the author name in the friend view and hides the
        // author view. A non-empty one shows the formatted friend label and keeps the author view
        // visible.
        if ((dirtyFlags & 0x9L) != 0) {


                    // read TextUtils.isEmpty(pin.oneDegreeFriendName) ? pin.authorName : String.format(@string/tv_friend_list_friend, pin.oneDegreeFriendName)
                    pinOneDegreeFriendNameOrAuthorName = (textUtilsIsEmptyPinOneDegreeFriendName) ? pinAuthorName : stringFormatPinOneDegreeFriendName;
        }
        // Runs when the URL changed or on a full rebind, and passes the URL on even if it is null.
        if ((dirtyFlags & 0xaL) != 0) {
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadCornerDarkGray(this.ivPinSingleImage, singleImageUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinFriendName, pinOneDegreeFriendNameOrAuthorName);
            this.tvPinAuthorName.setVisibility(pinOneDegreeFriendNameGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinAuthorName, pinAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinDescription, pinDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinBoardName, pinBoardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinSupportCount, stringFormatPinThumbsUpCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinDate, pinJavaLangStringIntervalTime);
        }
        // Also runs for a null fragment, which clears the support count's click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvPinSupportCount.setOnClickListener(fragmentOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives support-count clicks; it is replaced on each rebind that
         * touches the fragment.
         */
        private com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment value;
        /**
         * Returns null for a null fragment so the caller attaches no listener; otherwise it
         * returns this same cached instance. The field is overwritten in both cases.
         */
        public OnClickListenerImpl setValue(com.selsatix.client.activity.PinDetailActivityV1.PinDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSupportList(arg0); 
        }
    }
    public static LayoutPinDetailContentBakBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailContentBakBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutPinDetailContentBakBinding>inflate(inflater, com.selsatix.client.R.layout.layout_pin_detail_content_bak, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinDetailContentBakBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the resulting root, which bind accepts only if its tag is
     * the layout marker.
     */
    public static LayoutPinDetailContentBakBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selsatix.client.R.layout.layout_pin_detail_content_bak, null, false), bindingComponent);
    }
    public static LayoutPinDetailContentBakBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailContentBakBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that is not the root of this layout, judged by the marker tag the layout
        // gives its root; any other tag, null included, throws.
        if (!"layout/layout_pin_detail_content_bak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinDetailContentBakBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pin
        flag 1 (0x2L): singleImageUrl
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(pin.oneDegreeFriendName) false
        flag 5 (0x20L): TextUtils.isEmpty(pin.oneDegreeFriendName) true
        flag 6 (0x40L): TextUtils.isEmpty(pin.oneDegreeFriendName) false
        flag 7 (0x80L): TextUtils.isEmpty(pin.oneDegreeFriendName) true
    flag mapping end*/
}
