/*
 * Wraps an inflated activity_multi_image_selector view tree, a single FrameLayout root, for the
 * Android data binding library. The factories either inflate the layout, through DataBindingUtil
 * or a LayoutInflater followed by bind, or take an existing view, and bind rejects any root
 * without this layout's tag. The constructor picks up the root, clears its tag, registers itself
 * on the root and marks itself dirty, which schedules a rebind. Since no variable or field is
 * bound, a rebind only resets the dirty flags that invalidateAll, hasPendingBindings and
 * executeBindings share under the object's lock.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for activity_multi_image_selector, which has no variables. The root is the container
 * image_grid that the image selector fragment is added to.
 */
public class ActivityMultiImageSelectorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table, so mapBindings collects the root alone; the root is reached by slot, not by
        // id.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * Every bit set at first, so the binding is dirty before the constructor's invalidateAll
     * reduces the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMultiImageSelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 1 holds only slot 0, the root FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The cleared tag no longer matches "layout/activity_multi_image_selector_0", so binding
        // this root again throws.
        this.mboundView0.setTag(null);
        // Registers the binding on the root so the library can look it up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The library runs executeBindings later; it is not called inside this method.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is still due: -1 before the first invalidate and 1 after
                // both return true.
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
        // No field can change here because the superclass was constructed with 0 observed fields.
        return false;
    }

    /**
     * This pass only clears the dirty bits, since there is nothing to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The shared lock with invalidateAll makes the read and clear atomic, so an invalidation
        // that comes after the clear is kept and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ActivityMultiImageSelectorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMultiImageSelectorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding by layout id; the cast throws if it returns a
        // different class.
        return (ActivityMultiImageSelectorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_multi_image_selector, root, attachToRoot, bindingComponent);
    }
    public static ActivityMultiImageSelectorBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMultiImageSelectorBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then handed to bind for the tag
        // check.
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_multi_image_selector, null, false), bindingComponent);
    }
    public static ActivityMultiImageSelectorBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMultiImageSelectorBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_multi_image_selector.
        if (!"layout/activity_multi_image_selector_0".equals(view.getTag())) {
            // The message reports the tag found, for example null on a root that was bound before.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMultiImageSelectorBinding(bindingComponent, view);
    }
}
