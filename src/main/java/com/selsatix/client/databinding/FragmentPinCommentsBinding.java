/*
 * Inflates or binds the pin-comments layout, exposes the comment list and the comment box as
 * public fields, and holds one int variable, friendDistance. setFriendDistance or setVariable with
 * id 18 stores the value, sets dirty flag 0x1, notifies property id 18 and requests a rebind.
 * invalidateAll sets the full-rebind bit 0x2 instead. executeBindings clears both bits under the
 * binding's lock without touching any view. The inflate overloads reach the constructor through
 * DataBindingUtil or through bind, and bind checks the root's layout tag first.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * A pin's comments: the list and the comment box under it. friendDistance is held for the
 * fragment; the fragment hands it to the comment box itself, so no view here reads it.
 */
public class FragmentPinCommentsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_pin_comments, 1);
        // The list takes slot 1 and the comment box slot 2; the constructor reads the same slot
        // numbers when it casts.
        sViewsWithIds.put(R.id.bcv_comments_edit, 2);
    }
    // views
    public final com.selsatix.client.view.BabymapCommentView bcvCommentsEdit;
    private final android.widget.RelativeLayout mboundView0;
    public final com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView rvPinComments;
    // variables
    private int mFriendDistance;

    public FragmentPinCommentsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots are mapped: the RelativeLayout root, the list and the comment box.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bcvCommentsEdit = (com.selsatix.client.view.BabymapCommentView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the "layout/fragment_pin_comments_0" tag makes a second bind on this root
        // throw.
        this.mboundView0.setTag(null);
        this.rvPinComments = (com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView) bindings[1];
        setRootTag(root);
        // Sets the 0x2 bit and requests the first pass. A later setFriendDistance ORs in 0x1,
        // which gives 0x3 if that pass has not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a new friendDistance. Here only 0x2 is
                // set, and it overwrites any 0x1 still pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after either a setFriendDistance call or invalidateAll, until
            // executeBindings zeroes the flags.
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
            // 18 is "friendDistance". Other ids are refused with false.
            case 18 :
                // The Object is unboxed through Integer. A null value throws NullPointerException,
                // and any other boxed type throws ClassCastException, for example a Long 5.
                setFriendDistance((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFriendDistance(int FriendDistance) {
        // The value is stored before the flag is set, so the pass that the flag triggers would see
        // the new value.
        this.mFriendDistance = FriendDistance;
        synchronized(this) {
            // ORs in the bit instead of assigning it, so a pending 0x2 from invalidateAll
            // survives. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 18 changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public int getFriendDistance() {
        return mFriendDistance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // friendDistance is a plain int and not an observable, so nothing calls back here to dirty
        // the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a setFriendDistance made on another thread
        // during the pass keeps its 0x1 bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // friendDistance drives no view; the pass only clears the flags.
    }

    public static FragmentPinCommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPinCommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and returns the binding it created
        // for the root.
        return (FragmentPinCommentsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pin_comments, root, attachToRoot, bindingComponent);
    }

    public static FragmentPinCommentsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPinCommentsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ params are ignored; bind then checks the tag and
        // builds the binding.
        return bind(inflater.inflate(R.layout.fragment_pin_comments, null, false), bindingComponent);
    }

    public static FragmentPinCommentsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPinCommentsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, including null after an earlier bind, is rejected
        // with a RuntimeException that shows the tag found.
        if (!"layout/fragment_pin_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPinCommentsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendDistance
        flag 1 (0x2L): null
    flag mapping end*/
}
