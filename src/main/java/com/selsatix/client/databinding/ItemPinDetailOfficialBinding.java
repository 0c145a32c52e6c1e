/*
 * Shows one official pin summary as an image and a title inside a row on a pin's detail.
 * setOfficial stores the model, raises bit 0x1 and asks for a pass. executeBindings later takes
 * the flags, reads the image URL and title from the model, and pushes them into the two views.
 * invalidateAll raises 0x2 instead, which makes the same pass repaint from whatever model is held.
 * The flag word is the only state the setter and the pass share, and it is touched only under this
 * object's lock.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds an OfficialPinSummaryModel's image and title into a cell of the official pins row on
 * a pin's detail.
 */
public class ItemPinDetailOfficialBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.selsatix.client.view.SelectableRoundedImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.selsatix.client.model.library.OfficialPinSummaryModel mOfficial;

    public ItemPinDetailOfficialBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // All three views are found by their layout tags, so there is no id table. Slots 0 to 2
        // are the row, the image and the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsatix.client.view.SelectableRoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, so a pass repaints even when no model was ever
                // set.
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
            // 26 is "official". Other ids are refused with false.
            case 26 :
                setOfficial((com.selsatix.client.model.library.OfficialPinSummaryModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOfficial(com.selsatix.client.model.library.OfficialPinSummaryModel Official) {
        // The model is stored before the flag is raised, so a pass triggered by the flag reads the
        // new value.
        this.mOfficial = Official;
        synchronized(this) {
            // OR keeps any full-refresh bit already pending. Two setter calls before a pass leave
            // one bit and give one repaint with the latest model.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 26 changed, then schedules the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.OfficialPinSummaryModel getOfficial() {
        return mOfficial;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so a change inside the model does not refresh the
        // row. Only setOfficial or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter call during the pass
            // leaves its bit set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.library.OfficialPinSummaryModel official = mOfficial;
        java.lang.String officialPinImageUrl = null;
        java.lang.String officialTitle = null;

        // Mask 0x3 is official or full invalidate. A null summary leaves both the URL and the
        // title null, so the cell is reset rather than left showing the previous pin.
        if ((dirtyFlags & 0x3L) != 0) {
            if (official != null) {
                // read official.pinImageUrl
                officialPinImageUrl = official.getPinImageUrl();
                // read official.title
                officialTitle = official.getTitle();
            }
        }
        // Example: after setOfficial the flags are 0x1, and 0x1 & 0x3 is 1, so both views are
        // written. With flags 0, neither check passes and the views keep their content.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadCornerDarkGray(this.mboundView1, officialPinImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, officialTitle);
        }
    }

    public static ItemPinDetailOfficialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinDetailOfficialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPinDetailOfficialBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_pin_detail_official, root, attachToRoot, bindingComponent);
    }

    public static ItemPinDetailOfficialBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinDetailOfficialBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pin_detail_official, null, false), bindingComponent);
    }

    public static ItemPinDetailOfficialBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinDetailOfficialBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view lacking this layout's marker tag, including one already bound here.
        if (!"layout/item_pin_detail_official_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPinDetailOfficialBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): official
        flag 1 (0x2L): null
    flag mapping end*/
}
