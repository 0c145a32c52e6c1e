/*
 * Ties activity_reg_recommend's views to one RegistrationBoardsModel and keeps the name text in
 * step with it. The constructor maps five views into fields and calls invalidateAll, which marks a
 * full rebind and asks for a pass. setReg stores the model, marks its bit, notifies listeners and
 * asks for a pass. executeBindings takes and clears the dirty bits under the lock, then copies the
 * friend name into the text view. The static inflate and bind methods all end in the constructor,
 * and bind checks the root tag first.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.model.library.RegistrationBoardsModel;

/**
 * Binds activity_reg_recommend to one RegistrationBoardsModel variable, reg, which shows the
 * inviting friend's name. Bit 0x1 marks reg and 0x2 means rebind everything, so the mask 0x3 reads
 * as "reg changed, or a full rebind". The activity loads the friend's head and fills both board
 * grids itself.
 */
public class ActivityRegRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id. Slot 0 is the root and slot 1 the tagged name text.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads from the bindings array.
        sViewsWithIds.put(R.id.iv_reg_friend_head, 2);
        sViewsWithIds.put(R.id.rv_reg_friend, 3);
        sViewsWithIds.put(R.id.rv_reg_recommend, 4);
    }
    public final com.selsatix.client.view.CircleImageView ivRegFriendHead;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final com.selsatix.client.view.FixedHeightGridView rvRegFriend;
    public final com.selsatix.client.view.FixedHeightGridView rvRegRecommend;
    // variables
    private RegistrationBoardsModel mReg;
    /**
     * Starting with every bit set makes hasPendingBindings true even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers slots 0 to 4, so bindings[4] is the last valid index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivRegFriendHead = (com.selsatix.client.view.CircleImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that located this view leaves getTag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvRegFriend = (com.selsatix.client.view.FixedHeightGridView) bindings[3];
        this.rvRegRecommend = (com.selsatix.client.view.FixedHeightGridView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, since a full rebind already
                // covers reg.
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

    /**
     * Id 33 is reg; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 33 :
                // A model of the wrong type throws ClassCastException here, while null is accepted
                // and later clears the name.
                setReg((RegistrationBoardsModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setReg(RegistrationBoardsModel Reg) {
        // Only the flag change is under the lock, so the pass reads whatever mReg holds when it
        // runs.
        this.mReg = Reg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about reg first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public RegistrationBoardsModel getReg() {
        return mReg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setReg that lands during the pass sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationBoardsModel reg = mReg;
        String regFriendName = null;

        // For example, setReg after the first pass leaves flags at 0x1, and 0x1 & 0x3 is nonzero,
        // so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null reg leaves the name null, which clears the text.
                if (reg != null) {
                    // read reg.friendName
                    regFriendName = reg.getFriendName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, regFriendName);
        }
    }
    public static ActivityRegRecommendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegRecommendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil builds the binding and the cast relies on this
        // layout's binding class.
        return (ActivityRegRecommendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_reg_recommend, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegRecommendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegRecommendBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind means the root tag check still applies.
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_reg_recommend, null, false), bindingComponent);
    }
    public static ActivityRegRecommendBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegRecommendBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_reg_recommend.
        if (!"layout/activity_reg_recommend_0".equals(view.getTag())) {
            // The message shows the tag actually found, which tells which layout was inflated
            // instead.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegRecommendBinding(bindingComponent, view);
    }
}
