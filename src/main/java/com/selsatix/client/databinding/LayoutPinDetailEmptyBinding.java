/*
 * Fills an empty-state panel from three values: a post count, a friend distance and an official
 * flag. Setters mark 0x1 for official, 0x4 for the post count and 0x8 for the distance, and
 * invalidateAll sets 0x10. executeBindings copies and clears these bits, picks the title text from
 * the official flag and the distance, and sets the visibility of both texts from the post count.
 * The title text is written under mask 0x19 and its visibility under mask 0x14, so each can change
 * in a separate pass.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;

public class LayoutPinDetailEmptyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleText;
    private final android.widget.TextView postCountText;
    // variables
    private int mPostPinCount;
    private int mFriendDistance;
    private boolean mOfficial;
    // bit flags of the bindings that need to be refreshed
    private long mDirtyFlags = -1L;

    public LayoutPinDetailEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, all from binding tags: the container, the title text and the post count
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.postCountText = (android.widget.TextView) bindings[2];
        this.postCountText.setTag(null);
        setRootTag(root);
        // Bit 0x10 matches both masks, so the first pass sets the title text, its visibility and
        // the count text. With all defaults the title shows the own-pin text and the count text is
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

            // Ids 29, 26 and 18 go to the matching setters, and 15 is accepted without any setter
            // call, so it still returns true. The unboxing casts throw on null.
            case 29 :
                setPostPinCount((int) variable);
                break;
            case 15 :
                // the event variable is accepted but not bound to any view
                break;
            case 26 :
                setOfficial((boolean) variable);
                break;
            case 18 :
                setFriendDistance((int) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing, so getEvent returns null whatever was passed.
     */
    public void setEvent(com.selsatix.client.listener.EventHandler event) {
    }
    public com.selsatix.client.listener.EventHandler getEvent() {
        return null;
    }
    public void setOfficial(boolean official) {
        this.mOfficial = official;
        synchronized(this) {
            // 0x1 falls only in the 0x19 mask, so only the title text is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public boolean getOfficial() {
        return mOfficial;
    }
    public void setPostPinCount(int postPinCount) {
        this.mPostPinCount = postPinCount;
        synchronized(this) {
            // 0x4 falls only in the 0x14 mask, which updates the title's visibility and the count
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public int getPostPinCount() {
        return mPostPinCount;
    }
    public void setFriendDistance(int friendDistance) {
        this.mFriendDistance = friendDistance;
        synchronized(this) {
            // 0x8 falls in the 0x19 mask, but the distance only reaches the title when official is
            // false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public int getFriendDistance() {
        return mFriendDistance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass marks
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean official = mOfficial;
        boolean postPinCountNotPositive = false;
        int postPinCount = mPostPinCount;
        int friendDistance = mFriendDistance;
        java.lang.String postPinCountContinueString = null;
        boolean postPinCountCountBoolean = false;
        int androidVisibilityTitleText = 0;
        boolean friendDistanceEquals0 = false;
        java.lang.String textPinDetailEmptyFriendTextPinDetailEmptySelfPinDetailEmptySelfcom = null;
        java.lang.String textPinDetailEmptyComma1TextPinDetailEmptyComma0Text = null;
        int androidVisibilityPostCountText = 0;

            if ((dirtyFlags & 0x19L) != 0) {
                // This step runs first because it sets 0x800 when official is false, and 0x800 is
                // the only bit the distance step checks; with official true the distance is not
                // read in this pass.
                if(official) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        if ((dirtyFlags & 0x14L) != 0) {
            // The two tests are separate: a count of 0 or less shows the title, and any non-zero
            // count shows the count text. So 0 shows only the title, 5 only the count text, and -2
            // both.
            postPinCountNotPositive = ((postPinCount) <= (0));
            // Formatted for every count, including 0, even when the count text is about to be
            // hidden.
            postPinCountContinueString = java.lang.String.format(getRoot().getResources().getString(R.string.tv_pin_post_count_official), postPinCount);
            postPinCountCountBoolean = ((postPinCount) != (0));
            if ((dirtyFlags & 0x14L) != 0) {
                if(postPinCountNotPositive) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(postPinCountCountBoolean) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            androidVisibilityTitleText = ((postPinCountNotPositive) ? (0) : (android.view.View.GONE));
            androidVisibilityPostCountText = ((postPinCountCountBoolean) ? (0) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            friendDistanceEquals0 = ((friendDistance) == (0));
            if ((dirtyFlags & 0x800L) != 0) {
                if(friendDistanceEquals0) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // A distance of 0 selects text_pin_detail_empty_own; any other value, such as 3,
            // selects text_pin_detail_empty_other.
            textPinDetailEmptyFriendTextPinDetailEmptySelfPinDetailEmptySelfcom = ((friendDistanceEquals0) ? (getRoot().getResources().getString(R.string.text_pin_detail_empty_own)) : (getRoot().getResources().getString(R.string.text_pin_detail_empty_other)));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // An official pin gets text_pin_detail_empty_official whatever the distance; otherwise
            // the distance-based text chosen above is used.
            if(official) {
                textPinDetailEmptyComma1TextPinDetailEmptyComma0Text = getRoot().getResources().getString(R.string.text_pin_detail_empty_official);
            } else {
                textPinDetailEmptyComma1TextPinDetailEmptyComma0Text = textPinDetailEmptyFriendTextPinDetailEmptySelfPinDetailEmptySelfcom;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Written only under 0x19, so a post count change alone leaves the title text as it
            // was.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textPinDetailEmptyComma1TextPinDetailEmptyComma0Text);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The title's visibility follows the post count, apart from how its text was chosen.
            this.titleText.setVisibility(androidVisibilityTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postCountText, postPinCountContinueString);
            this.postCountText.setVisibility(androidVisibilityPostCountText);
        }
    }
    public static LayoutPinDetailEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding it creates for
        // this layout.
        return  (LayoutPinDetailEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pin_detail_empty, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinDetailEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailEmptyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_pin_detail_empty, null, false), bindingComponent);
    }
    public static LayoutPinDetailEmptyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailEmptyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry the tag of this layout
        if (!"layout/layout_pin_detail_empty_0".equals(view.getTag())) {
            // Thrown for any view whose tag is not this layout's root tag, including a view with
            // no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinDetailEmptyBinding(bindingComponent, view);
    }

}
