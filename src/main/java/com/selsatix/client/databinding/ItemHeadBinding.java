/*
 * Wraps the item_head layout, whose single view, a circular image, is also its root. It binds no
 * data: the flag word only records whether a refresh is queued, and each pass clears it. The
 * static inflate and bind overloads all reach the constructor, which takes the root from slot 0
 * and invalidates it.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. Its root is the head image, which SameBoardAdapter
 * loads.
 */
public class ItemHeadBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id lookup table because the only view is the root, found in slot 0.
        sViewsWithIds = null;
    }
    // views
    public final com.selsatix.client.view.CircleImageView ivItemHead;

    public ItemHeadBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root image that becomes ivItemHead.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.ivItemHead = (com.selsatix.client.view.CircleImageView) bindings[0];
        // Clearing this tag removes the marker that bind() checks, so a second bind() on the same
        // image throws. setRootTag then records this binding on it.
        this.ivItemHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending bits. With no variables, 0x1 is the only bit
                // ever set.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects were registered in the super call, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static ItemHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHeadBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_head, root, attachToRoot, bindingComponent);
    }

    public static ItemHeadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params are applied. bind() then checks
        // the tag.
        return bind(inflater.inflate(R.layout.item_head, null, false), bindingComponent);
    }

    public static ItemHeadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from item_head, or already bound by this class, and
        // reports the tag it found.
        if (!"layout/item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeadBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
