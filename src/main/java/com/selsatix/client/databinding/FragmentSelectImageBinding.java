/*
 * Holds the views of one image-picking layout and pushes a single string, the image URL, into its
 * image view. Setting the URL marks a dirty bit and asks for a rebind. The later executeBindings
 * pass reads and clears the bits under the object's lock, and it calls the image loader only when
 * the URL bit or the full-invalidate bit is pending. The check box is reachable as a public field,
 * but nothing here writes to it.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * One image to pick, with its check box. The image URL is loaded into the image view; the
 * check box is only exposed. The same layout serves SelectImageAdapter's rows without a binding,
 * so both views keep their ids.
 */
public class FragmentSelectImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the check box's view id to slot 2 of the array that mapBindings returns, because that
     * view is found by its id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_select_image, 2);
    }
    // views
    public final android.widget.CheckBox cbSelectImage;
    public final android.widget.ImageView ivSelectImage;
    /**
     * The root layout, kept only so its tag can be cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private java.lang.String mImageUrl;

    public FragmentSelectImageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is the image view and 2 is the check box found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cbSelectImage = (android.widget.CheckBox) bindings[2];
        this.ivSelectImage = (android.widget.ImageView) bindings[1];
        this.ivSelectImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once these tags are cleared, the root no longer carries its layout tag, so a later bind
        // call on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the invalidate bit, so the
        // first pass calls the loader even before any URL is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending URL bit is dropped; that is harmless
                // because bit 0x2 alone still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, and again after each setter until
            // the next pass.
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

    /**
     * There is no equality check, so setting the same URL again still triggers a rebind and
     * another loader call. The value is stored before the lock is taken.
     */
    public void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for id 20 before the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 to super, so there
        // is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means that a setter running during this pass
            // sets fresh bits and schedules another pass, instead of having its bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;

        // Mask 0x3 is imageUrl or full invalidate. A null URL still goes to the loader, so the
        // view is reset rather than left showing the previous image.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadImage(this.ivSelectImage, imageUrl);
        }
    }

    public static FragmentSelectImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which finds the binding class for this layout id, and that
        // lookup ends in this class's constructor.
        return (FragmentSelectImageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_select_image, root, attachToRoot, bindingComponent);
    }

    public static FragmentSelectImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectImageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved against any parent;
        // the view is then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_select_image, null, false), bindingComponent);
    }

    public static FragmentSelectImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag comes from inflating this exact layout. A view from another layout, or one whose
        // tag the constructor already cleared, fails here.
        if (!"layout/fragment_select_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectImageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
