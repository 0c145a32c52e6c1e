/*
 * Connects the pin detail content layout to three inputs: a pin model, a single image URL and a
 * fragment. It pushes their values into the layout's text views, images, visibilities and click
 * listeners. Setters and pin property callbacks only record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and recomputes
 * only the view groups whose bits are set. Four reusable listener objects forward clicks to the
 * fragment, and static inflate and bind helpers build the object from the layout resource or from
 * an already inflated view.
 */
package com.selsatix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.activity.PinDetailActivity;
import com.selsatix.client.model.PinDetailDataBindingModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;

/**
 * Dirty bits: 0x1 is the pin object, 0x2 the single image URL, 0x4 the fragment, 0x8 the pin's
 * board name, 0x10 its support count, and 0x20 everything. Higher bits exist only inside
 * executeBindings, where they record which side of each condition was taken.
 */
public class LayoutPinDetailContentBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings has no include entries to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slots 16 to 19 in the bindings
     * array. Slots 0 to 15 hold the views with expressions, and the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pin_privacy, 16);
        sViewsWithIds.put(R.id.layout_pin_image, 17);
        sViewsWithIds.put(R.id.gv_pin_image, 18);
        sViewsWithIds.put(R.id.tv_pin_detail_desc, 19);
    }
    // views
    public final com.selsatix.client.view.FixedHeightGridView gvPinImage;
    public final com.selsatix.client.view.CircleImageView ivPinHead;
    public final android.widget.ImageView ivPinPrivacy;
    public final com.selsatix.client.view.SelectableRoundedImageView ivPinSingleImage;
    public final android.widget.RelativeLayout layoutPinImage;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView ivPinError;
    private final android.widget.TextView tvPinAddress;
    private final android.widget.TextView tvPinBoardName;
    private final android.widget.TextView tvPinSupportCount;
    private final android.widget.TextView tvPinReprintCount;
    private final android.widget.TextView tvPinFriendName;
    private final android.widget.TextView tvPinAuthorName;
    private final android.widget.TextView tvPinDistance;
    private final android.widget.TextView tvPinReprintAuthor;
    private final android.widget.RelativeLayout layoutRepin;
    private final android.widget.TextView tvPinTitle;
    public final android.widget.TextView tvPinDate;
    public final android.widget.TextView tvPinDetailDesc;
    public final android.widget.TextView tvPinFromUrl;
    // variables
    private com.selsatix.client.model.PinDetailDataBindingModel mPin;
    private java.lang.String mSingleImageUrl;
    private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment mFragment;
    /**
     * These are created on the first pass that has a fragment and reused on later passes; setValue
     * repoints them rather than allocating new ones.
     */
    private com.selsatix.client.databinding.LayoutPinDetailContentBinding.OnClickListenerImpl mSupportListListener;
    private com.selsatix.client.databinding.LayoutPinDetailContentBinding.OnClickListenerImpl1 mUserBoardListener;
    private com.selsatix.client.databinding.LayoutPinDetailContentBinding.OnClickListenerImpl2 mFromUrlListener;
    private com.selsatix.client.databinding.LayoutPinDetailContentBinding.OnClickListenerImpl3 mBoardDetailListener;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x20,
     * which still means a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observable slot, which the pin uses as local field 0.
     * mapBindings walks root and fills a 20-entry array indexed by binding slot, and each field is
     * then cast from its fixed slot.
     */
    public LayoutPinDetailContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.gvPinImage = (com.selsatix.client.view.FixedHeightGridView) bindings[18];
        this.ivPinHead = (com.selsatix.client.view.CircleImageView) bindings[1];
        this.ivPinHead.setTag(null);
        this.ivPinPrivacy = (android.widget.ImageView) bindings[16];
        this.ivPinSingleImage = (com.selsatix.client.view.SelectableRoundedImageView) bindings[8];
        this.ivPinSingleImage.setTag(null);
        this.layoutPinImage = (android.widget.RelativeLayout) bindings[17];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivPinError = (android.widget.ImageView) bindings[10];
        this.ivPinError.setTag(null);
        this.tvPinAddress = (android.widget.TextView) bindings[11];
        this.tvPinAddress.setTag(null);
        this.tvPinBoardName = (android.widget.TextView) bindings[13];
        this.tvPinBoardName.setTag(null);
        this.tvPinSupportCount = (android.widget.TextView) bindings[14];
        this.tvPinSupportCount.setTag(null);
        this.tvPinReprintCount = (android.widget.TextView) bindings[15];
        this.tvPinReprintCount.setTag(null);
        this.tvPinFriendName = (android.widget.TextView) bindings[2];
        this.tvPinFriendName.setTag(null);
        this.tvPinAuthorName = (android.widget.TextView) bindings[3];
        this.tvPinAuthorName.setTag(null);
        this.tvPinDistance = (android.widget.TextView) bindings[4];
        this.tvPinDistance.setTag(null);
        this.tvPinReprintAuthor = (android.widget.TextView) bindings[5];
        this.tvPinReprintAuthor.setTag(null);
        this.layoutRepin = (android.widget.RelativeLayout) bindings[7];
        this.layoutRepin.setTag(null);
        this.tvPinTitle = (android.widget.TextView) bindings[9];
        this.tvPinTitle.setTag(null);
        this.tvPinDate = (android.widget.TextView) bindings[6];
        this.tvPinDate.setTag(null);
        this.tvPinDetailDesc = (android.widget.TextView) bindings[19];
        this.tvPinFromUrl = (android.widget.TextView) bindings[12];
        this.tvPinFromUrl.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, so the views show model values even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them, because 0x20 is part of every mask tested in
     * executeBindings and alone forces every group to recompute.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings, including the 0x20 set
     * during construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id, so a value of the wrong type for a
     * known id throws ClassCastException on the cast. An unknown id changes nothing and returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (27 == variableId) {
                setPin((com.selsatix.client.model.PinDetailDataBindingModel) variable);
            }
            else if (35 == variableId) {
                setSingleImageUrl((java.lang.String) variable);
            }
            else if (16 == variableId) {
                setFragment((com.selsatix.client.activity.PinDetailActivity.PinDetailFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own dirty bit under the lock, notifies the property id
     * and requests a rebind. The views change only when executeBindings runs later, so
     * back-to-back setter calls can share one pass.
     */
    public void setSingleImageUrl(String singleImageUrl) {
        this.mSingleImageUrl = singleImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public String getSingleImageUrl() {
        return mSingleImageUrl;
    }
    /**
     * Bit 0x4 appears only in the listener mask 0x24, so a new fragment rewires the four click
     * targets without recomputing any text or visibility.
     */
    public void setFragment(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.selsatix.client.activity.PinDetailActivity.PinDetailFragment getFragment() {
        return mFragment;
    }
    /**
     * updateRegistration runs first so the binding observes the new pin in slot 0 in place of the
     * old one, and property changes then arrive through onFieldChange. Bit 0x1 is in every
     * pin-related mask, so a new pin rebuilds all pin-derived views.
     */
    public void setPin(PinDetailDataBindingModel Pin) {
        updateRegistration(0, Pin);
        this.mPin = Pin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public PinDetailDataBindingModel getPin() {
        return mPin;
    }

    /**
     * Only slot 0, the pin, is observed; a change reported for any other slot is ignored and
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePin((PinDetailDataBindingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a pin property id to the narrowest dirty bit: 0 marks the whole pin, 6 only the board
     * name group and 37 only the support count group. Any other id returns false, so those
     * property changes trigger no rebind.
     */
    private boolean onChangePin(PinDetailDataBindingModel Pin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // rebinds the board name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // rebinds the support count
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a setter running during this
        // pass sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default of null, 0 or false whenever its group is not dirty or the
        // pin is null. With a null pin the texts become null and the visibilities are derived from
        // those defaults.
        java.lang.String pinTitle = null;
        java.lang.String friendNameText = null;
        int addressVisibility = 0;
        int thumbsUpCount = 0;
        boolean rootRepinNotLive = false;
        java.lang.String fromUrlText = null;
        java.lang.String reprintCountText = null;
        View.OnClickListener fragmentClickSupportList = null;
        long createdTime = 0;
        int reprintCountVisibility = 0;
        int titleVisibility = 0;
        java.lang.String rootRepinAuthorName = null;
        java.lang.String singleImageUrl = mSingleImageUrl;
        int repinLayoutVisibility = 0;
        java.lang.String addressTag = null;
        java.lang.String supportCountText = null;
        java.lang.String createdTimeText = null;
        int friendVisibility = 0;
        java.lang.String oneDegreeFriendName = null;
        java.lang.String reprintAuthorText = null;
        PinDetailActivity.PinDetailFragment fragment = mFragment;
        boolean rootRepinLive = false;
        View.OnClickListener fragmentClickUserBoard = null;
        boolean closeFriend = false;
        int reprintAuthorVisibility = 0;
        boolean isPrivate = false;
        PinDetailDataBindingModel pin = mPin;
        View.OnClickListener fragmentClickFromUrl = null;
        java.lang.String pinTypeName = null;
        java.lang.String authorName = null;
        boolean isActivity = false;
        int boardNameVisibility = 0;
        java.lang.String authorImageUrl = null;
        int distanceVisibility = 0;
        java.lang.String boardName = null;
        int repinErrorVisibility = 0;
        View.OnClickListener fragmentClickBoardDetail = null;
        PinDetailModel.PinTypeEnum pinType = null;
        int friendNameVisibility = 0;
        boolean rootRepinMasked = false;
        int friendDistance = 0;
        int oneDegreeFriendNameVisibility = 0;
        int rootRepinCopyCount = 0;

        // Listeners are built only when a fragment is set. With a null fragment the locals stay
        // null, and the block near the end passes null to every setOnClickListener, clearing
        // earlier listeners.
        if ((dirtyFlags & 0x24L) != 0 && fragment != null) {
            if (mSupportListListener == null) {
                mSupportListListener = new OnClickListenerImpl();
            }
            fragmentClickSupportList = mSupportListListener.setValue(fragment);
            if (mUserBoardListener == null) {
                mUserBoardListener = new OnClickListenerImpl1();
            }
            fragmentClickUserBoard = mUserBoardListener.setValue(fragment);
            if (mFromUrlListener == null) {
                mFromUrlListener = new OnClickListenerImpl2();
            }
            fragmentClickFromUrl = mFromUrlListener.setValue(fragment);
            if (mBoardDetailListener == null) {
                mBoardDetailListener = new OnClickListenerImpl3();
            }
            fragmentClickBoardDetail = mBoardDetailListener.setValue(fragment);
        }
        // Mask 0x39 catches any pin-related change: the whole pin, the board name, the support
        // count or a full rebind.
        if ((dirtyFlags & 0x39L) != 0) {
            // These fields are read only when the whole pin changed or everything is invalid; a
            // board name or support count change alone skips them.
            if ((dirtyFlags & 0x21L) != 0) {
                if (pin != null) {
                    pinTitle = pin.getTitle();
                    createdTime = pin.getCreatedTime();
                    rootRepinAuthorName = pin.getRootRepinAuthorName();
                    addressTag = pin.getAddressTag();
                    oneDegreeFriendName = pin.getOneDegreeFriendName();
                    rootRepinLive = pin.getRootRepinLive();
                    authorName = pin.getAuthorName();
                    isActivity = pin.getIsActivity();
                    authorImageUrl = pin.getAuthorImageUrl();
                    pinType = pin.getPinType();
                    rootRepinMasked = pin.getRootRepinMasked();
                    friendDistance = pin.getFriendDistance();
                    rootRepinCopyCount = pin.getRootRepinCopyCount();
                }
                // Branch bits set from here on live only in the local copy. Of them, 0x400,
                // 0x20000000 and 0x80000 decide later in this method whether a dependent value is
                // computed.
                if ((dirtyFlags & 0x21L) != 0) {
                    if(isActivity) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(rootRepinMasked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                boolean titleEmpty = TextUtils.isEmpty(pinTitle);
                createdTimeText = DateUtil.getIntervalTime(createdTime);
                boolean rootRepinAuthorNameEmpty = TextUtils.isEmpty(rootRepinAuthorName);
                // The reprint author text is built even when the name is empty; in that case
                // reprintAuthorVisibility hides its view.
                reprintAuthorText = String.format(getRoot().getResources().getString(R.string.text_pin_detail_reprint_author), rootRepinAuthorName);
                boolean addressTagEmpty = TextUtils.isEmpty(addressTag);
                friendNameText = String.format(getRoot().getResources().getString(R.string.text_pin_detail_friend_name), oneDegreeFriendName);
                // Activity pins get a different source label for the from-url text than other
                // pins.
                if (isActivity) {
                    fromUrlText = getRoot().getResources().getString(R.string.text_from_url_activity);
                }
                else {
                    fromUrlText = getRoot().getResources().getString(R.string.text_from_url);
                }
                // Only a distance of exactly 3 shows the distance view. For example, 3 gives
                // distanceVisibility 0 (VISIBLE), while 2 or 4 gives 8 (GONE).
                boolean friendDistanceIsThree = friendDistance == 3;
                reprintCountText = String.format(getRoot().getResources().getString(R.string.text_pin_reprint_count), Integer.valueOf(rootRepinCopyCount));
                if ((dirtyFlags & 0x21L) != 0) {
                    if(titleEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(rootRepinAuthorNameEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(addressTagEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(friendDistanceIsThree) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // A null pin type leaves pinTypeName null, and the equals test below then treats
                // the pin as not private.
                if (pinType != null) {
                    pinTypeName = pinType.name();
                }
                // These are View visibility values: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. An empty
                // or null title takes its view out of the layout.
                titleVisibility = titleEmpty ? 8 : 0;
                reprintAuthorVisibility = rootRepinAuthorNameEmpty ? 8 : 0;
                addressVisibility = addressTagEmpty ? 8 : 0;
                distanceVisibility = friendDistanceIsThree ? 0 : 8;
                // PRIVATE's name is the receiver of equals, so a null pinTypeName yields false
                // instead of throwing.
                isPrivate = PinDetailModel.PinTypeEnum.PRIVATE.name().equals(pinTypeName);
                if ((dirtyFlags & 0x21L) != 0) {
                    if(isPrivate) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // The support count is redone for the whole pin or for its own property change (0x10).
            // A null pin formats the count as 0.
            if ((dirtyFlags & 0x31L) != 0) {
                if (pin != null) {
                    thumbsUpCount = pin.getThumbsUpCount();
                }
                supportCountText = String.format(getRoot().getResources().getString(R.string.text_pin_support_count), Integer.valueOf(thumbsUpCount));
            }
            // The board name also reacts to its own property change (0x8). An empty or null name
            // makes the view INVISIBLE rather than GONE, so it keeps its space in the layout.
            if ((dirtyFlags & 0x29L) != 0) {
                if (pin != null) {
                    boardName = pin.getBoardName();
                }
                boolean boardNameEmpty = TextUtils.isEmpty(boardName);
                if ((dirtyFlags & 0x29L) != 0) {
                    if(boardNameEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                boardNameVisibility = boardNameEmpty ? 4 : 0;
            }
        }
        // only evaluated when the root repin is not masked
        if ((dirtyFlags & 0x400L) != 0) {
            rootRepinNotLive = !rootRepinLive;
        }
        // only evaluated for private pins
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Distances 0 to 2 count as close and 3 or more do not; for example, 2 sets
            // closeFriend and the 0x80000 bit, while 3 sets 0x40000.
            closeFriend = friendDistance < 3;
            if ((dirtyFlags & 0x20000000L) != 0) {
                if(closeFriend) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A repin that is masked, or unmasked but not live, counts as broken. For example,
            // masked false and live false give true: the error image shows (0), the repin layout
            // is removed (8) and the reprint count turns INVISIBLE (4).
            boolean maskedOrNotLive = rootRepinMasked ? true : rootRepinNotLive;
            if ((dirtyFlags & 0x21L) != 0) {
                if(maskedOrNotLive) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            reprintCountVisibility = maskedOrNotLive ? 4 : 0;
            repinLayoutVisibility = maskedOrNotLive ? 8 : 0;
            repinErrorVisibility = maskedOrNotLive ? 0 : 8;
        }
        // Reached only for private pins at a distance below 3; the friend name is read again from
        // the pin here.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (pin != null) {
                oneDegreeFriendName = pin.getOneDegreeFriendName();
            }
            boolean oneDegreeFriendNameEmpty = TextUtils.isEmpty(oneDegreeFriendName);
            if ((dirtyFlags & 0x80000L) != 0) {
                if(oneDegreeFriendNameEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // An empty or null friend name removes the view even for a close friend on a private
            // pin.
            oneDegreeFriendNameVisibility = oneDegreeFriendNameEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // For a private pin at distance 2 with a non-empty friend name this yields VISIBLE;
            // distance 3 or more, or an empty name, yields GONE.
            friendVisibility = closeFriend ? oneDegreeFriendNameVisibility : 8;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A non-private pin always hides the friend name, whatever its distance or name.
            friendNameVisibility = isPrivate ? friendVisibility : 8;
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
                // The head image and three text views forward clicks to the fragment; on a pass
                // with no fragment these calls clear them with null.
                this.ivPinHead.setOnClickListener(fragmentClickUserBoard);
                this.tvPinBoardName.setOnClickListener(fragmentClickBoardDetail);
                this.tvPinSupportCount.setOnClickListener(fragmentClickSupportList);
                this.tvPinFromUrl.setOnClickListener(fragmentClickFromUrl);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // This group writes every view derived from the whole pin and runs only for 0x1 or
                // 0x20, so a board name or support count change leaves these views as they are.
                BabymapDataBindingAdapter.loadHead(this.ivPinHead, authorImageUrl);
                this.ivPinError.setVisibility(repinErrorVisibility);
                // The error image receives both repin flags directly, separately from the
                // visibility set on the line before.
                BabymapDataBindingAdapter.loadPinErrorImage(this.ivPinError, rootRepinLive, rootRepinMasked);
                TextViewBindingAdapter.setText(this.tvPinAddress, addressTag);
                this.tvPinAddress.setVisibility(addressVisibility);
                this.tvPinReprintCount.setVisibility(reprintCountVisibility);
                TextViewBindingAdapter.setText(this.tvPinReprintCount, reprintCountText);
                TextViewBindingAdapter.setText(this.tvPinFriendName, friendNameText);
                this.tvPinFriendName.setVisibility(friendNameVisibility);
                TextViewBindingAdapter.setText(this.tvPinAuthorName, authorName);
                this.tvPinDistance.setVisibility(distanceVisibility);
                this.tvPinReprintAuthor.setVisibility(reprintAuthorVisibility);
                TextViewBindingAdapter.setText(this.tvPinReprintAuthor, reprintAuthorText);
                this.layoutRepin.setVisibility(repinLayoutVisibility);
                TextViewBindingAdapter.setText(this.tvPinTitle, pinTitle);
                this.tvPinTitle.setVisibility(titleVisibility);
                TextViewBindingAdapter.setText(this.tvPinDate, createdTimeText);
                TextViewBindingAdapter.setText(this.tvPinFromUrl, fromUrlText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // Driven by the separate singleImageUrl variable (0x2) or a full rebind, never by
                // changes to the pin.
                BabymapDataBindingAdapter.loadCornerDarkGray(this.ivPinSingleImage, singleImageUrl);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                // Text and visibility are written together so an empty name never leaves stale
                // text in a visible view.
                TextViewBindingAdapter.setText(this.tvPinBoardName, boardName);
                this.tvPinBoardName.setVisibility(boardNameVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The only view updated for a support count change alone (0x10).
                TextViewBindingAdapter.setText(this.tvPinSupportCount, supportCountText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value;
        /**
         * Returns null for a null fragment so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl3 setValue(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null fragment; executeBindings attaches this
            // object to a view only after that.
            this.value.clickBoardDetail(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value;
        /**
         * Same contract as the other listeners: store the fragment and return this, or null when
         * the fragment is null.
         */
        public OnClickListenerImpl2 setValue(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's from-url handler.
            this.value.clickFromUrl(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value;
        public OnClickListenerImpl1 setValue(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the author head image to the fragment.
            this.value.clickUserBoard(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value;
        public OnClickListenerImpl setValue(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the support count text to the fragment.
            this.value.clickSupportList(arg0);
        }
    }
    /**
     * These overloads use the default binding component and otherwise behave like the overloads
     * that take one.
     */
    public static LayoutPinDetailContentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailContentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and builds this binding for it, attaching
        // the view to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<LayoutPinDetailContentBinding>inflate(inflater, R.layout.layout_pin_detail_content, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinDetailContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailContentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the
        // resulting root view.
        return bind(inflater.inflate(R.layout.layout_pin_detail_content, null, false), bindingComponent);
    }
    public static LayoutPinDetailContentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailContentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout is accepted; any other view makes this
        // throw, with the tag it found in the message.
        if (!"layout/layout_pin_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinDetailContentBinding(bindingComponent, view);
    }
}
