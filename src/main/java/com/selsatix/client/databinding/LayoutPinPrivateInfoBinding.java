/*
 * Binds a PinModel and a Context to the private-pin info layout. The layout shows the board name,
 * the author avatar and name, the post count, a privacy label, and a friend line whose wording and
 * visibility depend on the pin's friend distance. setContext sets dirty bit 0x1, setPin sets 0x2
 * and invalidateAll replaces the flags with 0x4, and each requests a rebind. executeBindings turns
 * those input bits into branch bits in its local copy, 0x8 to 0x4000, so that only the values a
 * chosen branch needs are read, and then writes the views. A context-only change rebuilds just the
 * privacy label, because the context is used only in that conversion.
 */
package com.selsatix.client.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.PinForHomeModel;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;

public class LayoutPinPrivateInfoBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views have ids but no expressions and sit at slots 8 to 10; slots 0 to 7 are the
        // expression-bound views the constructor casts by index, so these numbers and those casts
        // must match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.layout_item_board, 9);
        sViewsWithIds.put(R.id.layout_pin_user, 10);
    }
    // views
    public final com.selsatix.client.view.CircleImageView ivItemPinHead;
    public final RelativeLayout layoutItemBoard;
    public final LinearLayout layoutPinUser;
    public final View line;
    private final LinearLayout mboundView0;
    /**
     * Privacy label: hidden when the pin has no privacy level, otherwise filled from the converted
     * level text.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Container of the friend line; its visibility follows showPinUserFriend in executeBindings.
     */
    private final LinearLayout mboundView5;
    public final TextView tvItemBoard;
    public final TextView tvItemPinUser;
    public final TextView tvItemPinUserFriend;
    // variables
    private Context mContext;
    private PinModel mPin;
    // list of changed variables
    private long mDirtyFlags = -1;
    public LayoutPinPrivateInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: changes inside a PinModel are not watched, so only the setters or
        // invalidateAll trigger a refresh.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivItemPinHead = (com.selsatix.client.view.CircleImageView) bindings[4];
        this.ivItemPinHead.setTag(null);
        this.layoutItemBoard = (RelativeLayout) bindings[9];
        this.layoutPinUser = (LinearLayout) bindings[10];
        this.line = (View) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvItemBoard = (TextView) bindings[1];
        this.tvItemBoard.setTag(null);
        this.tvItemPinUser = (TextView) bindings[7];
        this.tvItemPinUser.setTag(null);
        this.tvItemPinUserFriend = (TextView) bindings[6];
        this.tvItemPinUserFriend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with the full-invalidation bit 0x4.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 takes a Context and id 27 a PinModel; each cast throws ClassCastException on a
        // wrong type, and any other id returns false.
        if (12 == variableId) {
            setContext((Context) variable);
        }
        else if (27 == variableId) {
            setPin((PinModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // The context has its own bit so that changing it does not re-read the pin's other
            // fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public Context getContext() {
        return mContext;
    }
    public void setPin(PinModel Pin) {
        this.mPin = Pin;
        synchronized(this) {
            // Pin bit 0x2, tested together with 0x4 as mask 0x6 wherever pin fields are read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public PinModel getPin() {
        return mPin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pinTwoFriendNameText = null;
        boolean pinFriendDistance3 = false;
        int mboundView2Visibility = 0;
        PinForHomeModel.PrivacyLevelEnum pinPrivacyLevel = null;
        java.lang.String tvItemPinUserText = null;
        java.lang.CharSequence convertPinPrivateLevelText = null;
        // Both inputs are read once into locals so the pass works on one pair even if a setter
        // runs meanwhile.
        android.content.Context context = mContext;
        java.lang.String pinOneDegreeFriendName = null;
        java.lang.String pinPrivacyLevelName = null;
        int pinPostPinsCount = 0;
        java.lang.String tvItemPinUserJavaLangStringPostPinsCount = null;
        int mboundView5Visibility = 0;
        boolean pinPrivacyLevelNull = false;
        boolean pinOneDegreeFriendNameNotEmpty = false;
        com.selsatix.client.model.PinModel pin = mPin;
        java.lang.String pinAuthorName = null;
        java.lang.String tvItemPinUserFriendText = null;
        java.lang.String pinAuthorImageUrl = null;
        java.lang.String pinBoardName = null;
        java.lang.CharSequence mboundView2AndroidStringTextEmpty = null;
        int pinFriendDistance = 0;

        // Mask 0x7: any input change reads the privacy level, because the label depends on both
        // the pin and the context.
        if ((dirtyFlags & 0x7L) != 0) {
                if (pin != null) {
                    // read Pin.privacyLevel
                    pinPrivacyLevel = pin.getPrivacyLevel();
                }

                // read Pin.privacyLevel == null
                pinPrivacyLevelNull = (pinPrivacyLevel) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if(pinPrivacyLevelNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // This test also passes for a context-only change, so 0x2000 requests the label
            // conversion whenever the level is non-null.
            if ((dirtyFlags & 0x7L) != 0) {
                if(pinPrivacyLevelNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A pin without a privacy level hides the label entirely.
            if ((dirtyFlags & 0x6L) != 0) {
                // read Pin.privacyLevel == null ? View.GONE : View.VISIBLE
                mboundView2Visibility = ((pinPrivacyLevelNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Pin fields are read only for 0x2 or 0x4; after a context-only change these locals
            // stay at their defaults, which does no harm because every view that uses them is
            // written under the same 0x6 test.
            if ((dirtyFlags & 0x6L) != 0) {
                if (pin != null) {
                    // read Pin.postPinsCount
                    pinPostPinsCount = pin.getPostPinsCount();
                    // read Pin.authorImageUrl
                    pinAuthorImageUrl = pin.getAuthorImageUrl();
                    // read Pin.boardName
                    pinBoardName = pin.getBoardName();
                    // read Pin.friendDistance
                    pinFriendDistance = pin.getFriendDistance();
                }

                    // read String.valueOf(Pin.postPinsCount)
                    tvItemPinUserJavaLangStringPostPinsCount = java.lang.String.valueOf(pinPostPinsCount);
                // read Pin.friendDistance == 3
                pinFriendDistance3 = (pinFriendDistance) == (3);
                // Distance 3 sets 0x1000, which asks for the author name; any other distance sets
                // 0x800 for the formatted friend text, 0x20 for the friend-name emptiness check
                // and 0x80 for the author name.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(pinFriendDistance3) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // The converter receives the enum constant's name() string together with the context.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (pinPrivacyLevel != null) {
                    // read Pin.privacyLevel.name
                    pinPrivacyLevelName = pinPrivacyLevel.name();
                }
                // read BabymapDataBindingAdapter.convertPinPrivateLevelText(context, Pin.privacyLevel.name)
                convertPinPrivateLevelText = BabymapDataBindingAdapter.convertPinPrivateLevelText(context, pinPrivacyLevelName);
        }
        // Mask 0x820 is set only when the distance is not 3, so only then is the one-degree friend
        // name read.
        if ((dirtyFlags & 0x820L) != 0) {

                if (pin != null) {
                    // read Pin.oneDegreeFriendName
                    pinOneDegreeFriendName = pin.getOneDegreeFriendName();
                }

            if ((dirtyFlags & 0x800L) != 0) {

                    // read String.format(getString(text_two_friend_name), Pin.oneDegreeFriendName)
                    pinTwoFriendNameText = java.lang.String.format(getRoot().getResources().getString(R.string.text_two_friend_name), pinOneDegreeFriendName);
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    // read !TextUtils.isEmpty(Pin.oneDegreeFriendName)
                    pinOneDegreeFriendNameNotEmpty = !TextUtils.isEmpty(pinOneDegreeFriendName);
            }
        }
        // Mask 0x1080 is set by both distance branches, so the author name is read whenever the
        // pin fields were re-read.
        if ((dirtyFlags & 0x1080L) != 0) {
                if (pin != null) {
                    // read Pin.authorName
                    pinAuthorName = pin.getAuthorName();
                }
        }
        // Example: at distance 3 the user line shows the public-privacy string, the friend line
        // shows the author name and the friend row is visible; at distance 2 with a null or empty
        // one-degree name the user line shows the author name, the friend line the formatted text,
        // and the row is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                // read Pin.friendDistance == 3 ? true : !TextUtils.isEmpty(Pin.oneDegreeFriendName)
                boolean showPinUserFriend = ((pinFriendDistance3) ? (true) : (pinOneDegreeFriendNameNotEmpty));
                // read Pin.friendDistance == 3 ? @string/text_privacy_public : Pin.authorName
                tvItemPinUserText = ((pinFriendDistance3) ? (getRoot().getResources().getString(R.string.text_privacy_public)) : (pinAuthorName));
                // read Pin.friendDistance == 3 ? Pin.authorName : String.format(...)
                tvItemPinUserFriendText = ((pinFriendDistance3) ? (pinAuthorName) : (pinTwoFriendNameText));
            if ((dirtyFlags & 0x6L) != 0) {
                if(showPinUserFriend) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // The friend row is VISIBLE when showPinUserFriend holds, otherwise GONE.
                mboundView5Visibility = ((showPinUserFriend) ? (View.VISIBLE) : (View.GONE));
        }
        // Any input bit rebuilds the label text: a null level gives the text_empty string, a
        // non-null one the converted text.
        if ((dirtyFlags & 0x7L) != 0) {
                // read Pin.privacyLevel == null ? @string/text_empty : convertPinPrivateLevelText
                mboundView2AndroidStringTextEmpty = ((pinPrivacyLevelNull) ? (getRoot().getResources().getString(R.string.text_empty)) : (convertPinPrivateLevelText));
        }
        // All views that depend only on the pin are written here, and only for 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            BabymapDataBindingAdapter.loadHead(this.ivItemPinHead, pinAuthorImageUrl);
            this.mboundView2.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, tvItemPinUserJavaLangStringPostPinsCount);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.tvItemBoard, pinBoardName);
            TextViewBindingAdapter.setText(this.tvItemPinUser, tvItemPinUserText);
            TextViewBindingAdapter.setText(this.tvItemPinUserFriend, tvItemPinUserFriendText);
        }
        // This write is kept apart from the 0x6 block so that a context-only change still updates
        // the label text, while its visibility is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringTextEmpty);
        }
    }
    public static LayoutPinPrivateInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinPrivateInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutPinPrivateInfoBinding)DataBindingUtil.<LayoutPinPrivateInfoBinding>inflate(inflater, R.layout.layout_pin_private_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinPrivateInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinPrivateInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.layout_pin_private_info, null, false), bindingComponent);
    }
    public static LayoutPinPrivateInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinPrivateInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view throws
        // RuntimeException instead of being read through the wrong slots.
        if (!"layout/layout_pin_private_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinPrivateInfoBinding(bindingComponent, view);
    }
}
