/*
 * Binds an inflated activity_privacy_level tree and exposes its radio group and three radio
 * buttons as public fields. A static id table gives each of the four views a fixed slot in the
 * array built by mapBindings, and the constructor casts each slot to its widget type. There is no
 * data to apply: invalidateAll marks one dirty bit and executeBindings only clears it.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;

/**
 * Binding for activity_privacy_level. It has no variables. Each radio button carries the name of
 * its PrivacyLevelEnum value as its tag, which PrivacyLevelActivity returns.
 */
public class ActivityPrivacyLevelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so every view with an id is found through the id
        // table, in slots 1 to 4. The root is slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads; swapping the group's id
        // with a button's would hand a RadioButton to the RadioGroup cast and throw
        // ClassCastException.
        sViewsWithIds.put(R.id.rg_privacy_level, 1);
        sViewsWithIds.put(R.id.rb_privacy_level_public, 2);
        sViewsWithIds.put(R.id.rb_privacy_level_friend, 3);
        sViewsWithIds.put(R.id.rb_privacy_level_private, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbPrivacyLevelFriend;
    public final android.widget.RadioButton rbPrivacyLevelPrivate;
    public final android.widget.RadioButton rbPrivacyLevelPublic;
    public final android.widget.RadioGroup rgPrivacyLevel;
    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrivacyLevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 for the root, 1 to 4 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on this view read null and throw.
        this.mboundView0.setTag(null);
        // Fields are assigned in name order, not slot order: friend is slot 3, private 4, public 2
        // and the group 1.
        this.rbPrivacyLevelFriend = (android.widget.RadioButton) bindings[3];
        this.rbPrivacyLevelPrivate = (android.widget.RadioButton) bindings[4];
        this.rbPrivacyLevelPublic = (android.widget.RadioButton) bindings[2];
        this.rgPrivacyLevel = (android.widget.RadioGroup) bindings[1];
        // Keeps this binding on the root so the library can hand it back for this view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do since there are no variables
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This pass only clears the dirty bits, since there is nothing to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock invalidateAll uses, so a later invalidation sets the bit
            // afresh.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ActivityPrivacyLevelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPrivacyLevelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on the library's mapper returning this class for the
        // activity_privacy_level id.
        return (ActivityPrivacyLevelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_privacy_level, root, attachToRoot, bindingComponent);
    }
    public static ActivityPrivacyLevelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPrivacyLevelBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_privacy_level, null, false), bindingComponent);
    }
    public static ActivityPrivacyLevelBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPrivacyLevelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_privacy_level.
        if (!"layout/activity_privacy_level_0".equals(view.getTag())) {
            // For example, a view already passed through the constructor has a null tag, so the
            // check fails and the message ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrivacyLevelBinding(bindingComponent, view);
    }
}
