/*
 * Loads one image URL into a single image view that is the whole cell. setImageUrl stores the
 * string, raises bit 0x1 and schedules a pass, while invalidateAll raises bit 0x2 instead.
 * executeBindings takes and clears both bits under the lock. If either bit was set, it hands the
 * view and the held URL to the loader.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds one image URL into a cell of a pin's image grid. The root is the image.
 */
public class ItemPinImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView0;
    // variables
    private java.lang.String mImageUrl;

    public ItemPinImageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // One slot: the root image, reached by its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd, which drops the all-ones start value from the field.
                // 0x2 & 0x3 is 2, so the first pass loads the URL, which is null if none was set
                // yet.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 20 is "imageUrl". Other ids are refused with false.
            case 20 :
                setImageUrl((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(java.lang.String ImageUrl) {
        // Stored before the flag, so the pass that the flag triggers reads this URL.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // OR leaves a pending 0x2 in place. Several calls before one pass collapse into a
            // single load of the last URL.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 20 before the view itself is refreshed by the
        // scheduled pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a URL change reaches the view only through setImageUrl or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setter call landing now raises a fresh bit, so a
        // newer URL is loaded by a later pass if this one misses it.
        java.lang.String imageUrl = mImageUrl;

        // Mask 0x3 is imageUrl or full invalidate. A null URL still goes to the loader, so the
        // cell is reset rather than left showing the previous image.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadCornerDarkGray(this.mboundView0, imageUrl);
        }
    }

    public static ItemPinImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPinImageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_pin_image, root, attachToRoot, bindingComponent);
    }

    public static ItemPinImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinImageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then calls bind(), so the tag check runs here
        // too.
        return bind(inflater.inflate(R.layout.item_pin_image, null, false), bindingComponent);
    }

    public static ItemPinImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_pin_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPinImageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
