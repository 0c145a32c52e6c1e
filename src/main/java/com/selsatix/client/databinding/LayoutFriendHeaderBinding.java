/*
 * Binds a friend's profile header to a MyPageModel and an EventHandler. It fills the avatar,
 * background image, nickname, pin and friend counts and a relationship line, and picks view
 * visibilities from the model's friend distance. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * updates only the views tied to them. The model drives every view except the back click, which is
 * wired through a reused OnClickListenerImpl; the static inflate and bind factories create
 * instances and check the layout's root tag.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;
import com.selsatix.client.view.CircleImageView;

public class LayoutFriendHeaderBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 11 to 14 of the bindings array for views that have ids but no bound
   * expression; slots 0 to 10 hold the views that take bound values.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_account_head, 11);
    sViewsWithIds.put(R.id.iv_account_bg_alpha, 12);
    sViewsWithIds.put(R.id.layout_account_image, 13);
    sViewsWithIds.put(R.id.layout_activity_title, 14);
  }

  public final ImageView ivAccountBgAlpha;
  public final CircleImageView ivAccountHead;
  public final ImageView ivAccountHeadBackground;
  public final LinearLayout layoutAccountBaby;
  public final RelativeLayout layoutAccountHead;
  public final LinearLayout layoutAccountImage;
  public final RelativeLayout layoutActivityTitle;
  private final RelativeLayout mRootLayout;
  private final LinearLayout mAccountStatsLayout;
  private final TextView mPinCountView;
  private final TextView mFriendCountView;
  public final TextView tvAccountAddFriend;
  public final TextView tvAccountNick;
  public final TextView tvAccountRelationship;
  public final TextView tvActivityLeft;
  /**
   * Set through setClick and setMy, either may be null; executeBindings reads each once into a
   * local, so one pass sees a single consistent value.
   */
  private EventHandler mClick;
  private MyPageModel mMy;
  // listeners
  private LayoutFriendHeaderBinding.OnClickListenerImpl mOnClickListener;
  // runtime
  private long mDirtyFlags = -1L;

  public LayoutFriendHeaderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Collects the 15 views of the layout into an array by slot; each cast below depends on its
    // slot holding the declared widget type.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.ivAccountBgAlpha = (ImageView) bindings[12];
    this.ivAccountHead = (CircleImageView) bindings[2];
    // Clears the tag mapBindings used to find this view, leaving the tag free once the view has
    // been mapped.
    this.ivAccountHead.setTag(null);
    this.ivAccountHeadBackground = (ImageView) bindings[1];
    this.ivAccountHeadBackground.setTag(null);
    this.layoutAccountBaby = (LinearLayout) bindings[5];
    this.layoutAccountBaby.setTag(null);
    this.layoutAccountHead = (RelativeLayout) bindings[11];
    this.layoutAccountImage = (LinearLayout) bindings[13];
    this.layoutActivityTitle = (RelativeLayout) bindings[14];
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mAccountStatsLayout = (LinearLayout) bindings[6];
    this.mAccountStatsLayout.setTag(null);
    this.mPinCountView = (TextView) bindings[7];
    this.mPinCountView.setTag(null);
    this.mFriendCountView = (TextView) bindings[8];
    this.mFriendCountView.setTag(null);
    this.tvAccountAddFriend = (TextView) bindings[10];
    this.tvAccountAddFriend.setTag(null);
    this.tvAccountNick = (TextView) bindings[3];
    this.tvAccountNick.setTag(null);
    this.tvAccountRelationship = (TextView) bindings[4];
    this.tvAccountRelationship.setTag(null);
    this.tvActivityLeft = (TextView) bindings[9];
    this.tvActivityLeft.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Queues a full rebind, so the first executeBindings fills every view even if no variable has
    // been set: with no model the nickname is null and both counts show "0".
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means rebind everything; it replaces any pending bits instead of adding to them,
        // because a full rebind already covers them.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Ids 8 and 24 are the only variables this layout accepts, and a value of the wrong type
      // fails the cast; any other id returns false so the caller can tell it was not used.
      switch(variableId) {
        case 8 :
          setClick((EventHandler) variable);
          return true;
        case 24 :
          setMy((MyPageModel) variable);
          return true;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setMy(MyPageModel my) {
    this.mMy = my;
    synchronized(this) {
      // Bit 0x1 marks the model as changed, and it redoes every model-driven view, the same set a
      // full rebind redoes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public MyPageModel getMy() {
    return mMy;
  }
  public void setClick(EventHandler click) {
    this.mClick = click;
    synchronized(this) {
      // Bit 0x2 marks the handler as changed; for it only the back click listener is redone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public EventHandler getClick() {
    return mClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change inside the model shows only after setMy or
    // invalidateAll is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so a setter running during this pass
    // queues a fresh rebind and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String myTotalPins = null;
    View.OnClickListener clickBackAndroidViewViewOnClickListener = null;
    String myTotalFriends = null;
    String friendCountAndroidStringTextFriendCountMyTotalFriends = null;
    MyPageModel my = mMy;
    boolean myTotalPinsEmpty = false;
    MyPageModel.RelationshipToBabiesEnum myRelationshipToBabies = null;
    String convertRelationshipMyRelationshipToBabies = null;
    boolean myTotalFriendsEmpty = false;
    String oneDegreeFriendName = null;
    String authorName = null;
    String myTotalPins1 = null;
    boolean myDistance2 = false;
    String authorImageBackgroundUrl = null;
    String myTotalFriends1 = null;
    String myDistance1ConvertRelationshipOrTwoFriendName = null;
    boolean myDistance3 = false;
    EventHandler click = mClick;
    String friendCountAndroidStringTextFriendCount = null;
    String authorImageUrl = null;
    int myDistance = 0;
    boolean myDistance1 = false;
    int myDistance2ViewVISIBLEViewGONE = 0;
    String pinCountAndroidStringTextFriendPinCountMyTotalPins = null;
    boolean myDistanceMoreThanEqualThree = false;
    String oneDegreeFriendNameAndroidStringTextTwoFriendNameStringOneDegreeFriendName = null;
    int myDistanceMoreThanEqualThreeViewINVISIBLEViewVISIBLE = 0;
    String pinCountAndroidStringTextFriendPinCount = null;
    String relationshipText = null;

    // 0x1: my changed, 0x2: click changed, 0x4: full rebind
    if ((dirtyFlags & 0x5L) != 0) {
        // With a null model every read keeps its default, null strings and distance 0, and
        // distance 0 is later treated like any distance of 1 or less.
        if (my != null) {
            // read my.totalPins
            myTotalPins = my.getMyTotalPins();
            // read my.totalFriends
            myTotalFriends = my.getMyTotalFriends();
            // read my.authorName
            authorName = my.getAuthorName();
            // read my.friendDistance
            myDistance = my.getFriendDistance();
            // read my.authorImageUrl
            authorImageUrl = my.getAuthorImageUrl();
            // read my.authorImageBackgroundUrl
            authorImageBackgroundUrl = my.getAuthorImageBackgroundUrl();
        }


        // read TextUtils.isEmpty(my.totalPins)
        myTotalPinsEmpty = TextUtils.isEmpty(myTotalPins);
        // read TextUtils.isEmpty(my.totalFriends)
        myTotalFriendsEmpty = TextUtils.isEmpty(myTotalFriends);
        // read my.friendDistance == 2
        myDistance2 = (myDistance) == (2);
        // read my.friendDistance == 3
        myDistance3 = (myDistance) == (3);
        // read my.friendDistance >= 3
        myDistanceMoreThanEqualThree = (myDistance) >= (3);
        // Bits 0x8 to 0x4000 are set only on the local copy to record which branch each test took;
        // they never reach mDirtyFlags.
        if((dirtyFlags & 0x5L) != 0) {
            if(myTotalPinsEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(myTotalFriendsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(myDistance2) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Of these branch bits only 0x20, distance not 3, is read later; it gates the relationship
        // lookups, which are skipped when the privacy-public text will be shown instead.
        if((dirtyFlags & 0x5L) != 0) {
            if(myDistance3) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(myDistanceMoreThanEqualThree) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // read TextUtils.isEmpty(my.totalPins) ? "0" : my.totalPins
        myTotalPins1 = myTotalPinsEmpty ? "0" : myTotalPins;
        // read TextUtils.isEmpty(my.totalFriends) ? "0" : my.totalFriends
        myTotalFriends1 = myTotalFriendsEmpty ? "0" : myTotalFriends;
        // read my.friendDistance == 2 ? (View.VISIBLE) : (View.GONE)
        myDistance2ViewVISIBLEViewGONE = myDistance2 ? (View.VISIBLE) : (View.GONE);
        // read my.friendDistance >= 3 ? (View.INVISIBLE) : (View.VISIBLE)
        myDistanceMoreThanEqualThreeViewINVISIBLEViewVISIBLE = myDistanceMoreThanEqualThree ? (View.INVISIBLE) : (View.VISIBLE);
    }
    // Runs when the handler changed or on a full rebind; a null handler leaves the listener null,
    // which removes the click from tvActivityLeft.
    if((dirtyFlags & 0x6L) != 0) {
        if (click != null) {
            // read click::clickBack
            clickBackAndroidViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new LayoutFriendHeaderBinding.OnClickListenerImpl()) : mOnClickListener).setValue(click));
        }
    }
    // Both counts fall back to "0" when empty, so a null totalPins formats the pin-count string
    // with "0".
    if((dirtyFlags & 0x5L) != 0) {
        // read @string/text_friend_pin_count
        pinCountAndroidStringTextFriendPinCount = getRoot().getResources().getString(R.string.text_friend_pin_count);
        // read String.format(@string/text_friend_pin_count, TextUtils.isEmpty(my.totalPins) ? "0" : my.totalPins)
        pinCountAndroidStringTextFriendPinCountMyTotalPins = String.format(pinCountAndroidStringTextFriendPinCount, myTotalPins1);
        // read @string/text_friend_count
        friendCountAndroidStringTextFriendCount = getRoot().getResources().getString(R.string.text_friend_count);
        // read String.format(@string/text_friend_count, TextUtils.isEmpty(my.totalFriends) ? "0" : my.totalFriends)
        friendCountAndroidStringTextFriendCountMyTotalFriends = String.format(friendCountAndroidStringTextFriendCount, myTotalFriends1);
    }
    // Reached only when distance is not 3; it sets 0x1000 for a distance of 1 or less and 0x800
    // for the rest, such as 2 or 4.
    if((dirtyFlags & 0x20L) != 0) {
        // read my.friendDistance <= 1
        myDistance1 = (myDistance) <= (1);
        if((dirtyFlags & 0x20L) != 0) {
            if(myDistance1) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }
    // Each branch fetches only the text its case uses: the converted relationshipToBabies for
    // 0x1000, or the two-friend string formatted with oneDegreeFriendName for 0x800.
    if((dirtyFlags & 0x1800L) != 0) {
        if((dirtyFlags & 0x1000L) != 0) {
            if (my != null) {
                // read my.relationshipToBabies
                myRelationshipToBabies = my.getRelationshipToBabies();
            }
            // read BabymapDataBindingAdapter.convertRelationship(my.relationshipToBabies)
            convertRelationshipMyRelationshipToBabies = BabymapDataBindingAdapter.convertRelationship(myRelationshipToBabies);
        }
        if((dirtyFlags & 0x800L) != 0) {
            if (my != null) {
                // read my.oneDegreeFriendName
                oneDegreeFriendName = my.getOneDegreeFriendName();
            }
            // read @string/text_two_friend_name
            oneDegreeFriendNameAndroidStringTextTwoFriendNameStringOneDegreeFriendName = getRoot().getResources().getString(R.string.text_two_friend_name);
            // read String.format(@string/text_two_friend_name, my.oneDegreeFriendName)
            oneDegreeFriendNameAndroidStringTextTwoFriendNameStringOneDegreeFriendName = String.format(oneDegreeFriendNameAndroidStringTextTwoFriendNameStringOneDegreeFriendName, oneDegreeFriendName);
        }
    }
    if((dirtyFlags & 0x20L) != 0) {
        // read my.friendDistance <= 1 ? BabymapDataBindingAdapter.convertRelationship(my.relationshipToBabies) : String.format(@string/text_two_friend_name, my.oneDegreeFriendName)
        myDistance1ConvertRelationshipOrTwoFriendName = myDistance1 ? convertRelationshipMyRelationshipToBabies : oneDegreeFriendNameAndroidStringTextTwoFriendNameStringOneDegreeFriendName;
    }
    // Distance 3 shows the privacy-public string, 0 or 1 shows the converted relationship, and 2
    // or 5 shows the two-friend text. The inner value stays null when bit 0x20 is clear, but only
    // at distance 3, where it is not chosen.
    if((dirtyFlags & 0x5L) != 0) {
        // read my.friendDistance == 3 ? @string/text_privacy_public : (my.friendDistance <= 1 ? BabymapDataBindingAdapter.convertRelationship(my.relationshipToBabies) : String.format(@string/text_two_friend_name, my.oneDegreeFriendName))
        relationshipText = myDistance3 ? getRoot().getResources().getString(R.string.text_privacy_public) : myDistance1ConvertRelationshipOrTwoFriendName;
    }
    // Distance 2 shows tvAccountAddFriend and every other distance hides it with GONE. A distance
    // of 3 or more makes the baby and stats layouts INVISIBLE, which keeps their space, and lower
    // distances show them.
    if ((dirtyFlags & 0x5L) != 0) {
        BabymapDataBindingAdapter.loadHead(this.ivAccountHead, authorImageUrl);
        BabymapDataBindingAdapter.loadImage(this.ivAccountHeadBackground, authorImageBackgroundUrl);
        this.layoutAccountBaby.setVisibility(myDistanceMoreThanEqualThreeViewINVISIBLEViewVISIBLE);
        this.mAccountStatsLayout.setVisibility(myDistanceMoreThanEqualThreeViewINVISIBLEViewVISIBLE);
        TextViewBindingAdapter.setText(this.mPinCountView, pinCountAndroidStringTextFriendPinCountMyTotalPins);
        TextViewBindingAdapter.setText(this.mFriendCountView, friendCountAndroidStringTextFriendCountMyTotalFriends);
        this.tvAccountAddFriend.setVisibility(myDistance2ViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.tvAccountNick, authorName);
        TextViewBindingAdapter.setText(this.tvAccountRelationship, relationshipText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.tvActivityLeft.setOnClickListener(clickBackAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private EventHandler value;
    /**
     * Returns itself so the caller can assign in one expression, or null for a null handler so no
     * listener is installed; the same instance is reused across rebinds.
     */
    public OnClickListenerImpl setValue(EventHandler value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the handler's clickBack.
        this.value.clickBack(arg0); 
    }
}
  /**
   * Uses the default binding component; the four-argument form passes the parent and the attach
   * flag through DataBindingUtil.
   */
  public static LayoutFriendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutFriendHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (LayoutFriendHeaderBinding)DataBindingUtil.<LayoutFriendHeaderBinding>inflate(inflater, R.layout.layout_friend_header, root, attachToRoot, bindingComponent);
  }
  public static LayoutFriendHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutFriendHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply, then binds the new view.
    return bind(inflater.inflate(R.layout.layout_friend_header, null, false), bindingComponent);
  }
  public static LayoutFriendHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutFriendHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose root tag is not this layout's marker, so a view from another layout
    // cannot be bound here.
    if (!"layout/layout_friend_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutFriendHeaderBinding(bindingComponent, view);
  }
}
