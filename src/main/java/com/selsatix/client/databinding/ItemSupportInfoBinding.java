/*
 * Shows an account's head image and name in a list row through Android data binding. setModel
 * stores a ThumbsUpAccountModel, sets bit 0x1 and asks for a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock and reads the image URL and name
 * once from the model. It sends the URL to BabymapDataBindingAdapter.loadHead on the circular
 * image view and the name to the text view. The model is not observed, so edits inside it show
 * only after another setModel or invalidateAll. Every inflate and bind path reaches the
 * constructor with a tag-checked root.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds a ThumbsUpAccountModel's head image and name into a row of the accounts that thumbed
 * a pin up.
 */
public class ItemSupportInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no includes and no id-only views; all three views are found by their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.selsatix.client.view.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.selsatix.client.model.library.ThumbsUpAccountModel mModel;

    public ItemSupportInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, head image 1, name text 2, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsatix.client.view.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, which calls loadHead and setText even if no model was set, both
        // with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone meets the 0x3 mask, so overwriting the other bits is harmless.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the row may show stale data.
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
            // 23 is "model". Other ids are refused with false.
            case 23 :
                // Another type throws ClassCastException. Null is accepted and yields a null URL
                // and name on the next pass.
                setModel((com.selsatix.client.model.library.ThumbsUpAccountModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(com.selsatix.client.model.library.ThumbsUpAccountModel Model) {
        // The field is written first so the queued pass sees this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets property listeners on this binding know field 23 changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.ThumbsUpAccountModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model is registered for observation, so this never marks a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock stops a concurrent setModel from being
            // lost; its bit starts a new pass.
            mDirtyFlags = 0;
        }
        // One read keeps both views on the same model in this pass.
        com.selsatix.client.model.library.ThumbsUpAccountModel model = mModel;
        java.lang.String modelImageUrl = null;
        java.lang.String modelName = null;

        // Mask 0x3 is model or full invalidate. A null account shows the default head and no
        // name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
                // read model.name
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setModel(a) leaves flags 0x1. 0x1 & 0x3 is nonzero, so a.getImageUrl() is
            // loaded as the head and a.getName() becomes the text.
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadHead(this.mboundView1, modelImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
        }
    }

    public static ItemSupportInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSupportInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row and builds this class through the generated mapper.
        return (ItemSupportInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_support_info, root, attachToRoot, bindingComponent);
    }

    public static ItemSupportInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSupportInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation, then the tag-checked bind.
        return bind(inflater.inflate(R.layout.item_support_info, null, false), bindingComponent);
    }

    public static ItemSupportInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSupportInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root inflated from some other layout.
        if (!"layout/item_support_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSupportInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
