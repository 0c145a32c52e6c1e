package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds an ImageSelectDataBindingModel: the image into the image view and the selection into
 * the check box. The model is observed, so setSelected on it checks or clears the box without a
 * new setImage.
 */
public class ItemSelectImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.CheckBox mboundView2;
    // variables
    private com.selsatix.client.model.ImageSelectDataBindingModel mImage;

    public ItemSelectImageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a new image or all of its fields changed. Bit 0x2 marks field
                // 34 (selected). Bit 0x4 forces a full rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 19 is "image". Other ids are refused with false.
            case 19 :
                setImage((com.selsatix.client.model.ImageSelectDataBindingModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImage(com.selsatix.client.model.ImageSelectDataBindingModel Image) {
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.selsatix.client.model.ImageSelectDataBindingModel getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((com.selsatix.client.model.ImageSelectDataBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(com.selsatix.client.model.ImageSelectDataBindingModel Image, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed, so it is treated like a new image.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 34 sets only 0x2, so only the check box is rebound.
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.ImageSelectDataBindingModel image = mImage;
        java.lang.String imageImage = null;
        boolean imageSelected = false;

        // Mask 0x5 is a new image or full invalidate: the URL is read only then.
        if ((dirtyFlags & 0x5L) != 0) {
            if (image != null) {
                // read image.image
                imageImage = image.getImage();
            }
        }
        // Mask 0x7 adds the selected bit, so the check box follows every setSelected.
        if ((dirtyFlags & 0x7L) != 0) {
            if (image != null) {
                // read image.selected
                imageSelected = image.isSelected();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadCornerDarkGray(this.mboundView1, imageImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, imageSelected);
        }
    }

    public static ItemSelectImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSelectImageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_select_image, root, attachToRoot, bindingComponent);
    }

    public static ItemSelectImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectImageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_image, null, false), bindingComponent);
    }

    public static ItemSelectImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_select_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectImageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): image.selected
        flag 2 (0x4L): null
    flag mapping end*/
}
