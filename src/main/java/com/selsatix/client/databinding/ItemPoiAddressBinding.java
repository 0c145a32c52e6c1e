/*
 * Shows a place search result's name and address as two lines of text in a row. setInfo stores the
 * map SDK's PoiInfo, raises bit 0x1 and schedules a pass, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears the flags under the lock and reads the public name and address
 * fields of the held PoiInfo. When either bit was set, it writes them to the two text views.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds a PoiInfo's name and address into a row of the place search.
 */
public class ItemPoiAddressBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.baidu.mapapi.search.core.PoiInfo mInfo;

    public ItemPoiAddressBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three tag-found slots: the row, the name text and the address text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first pass to write both texts even though no place has been set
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
            // 21 is "info". Other ids are refused with false.
            case 21 :
                setInfo((com.baidu.mapapi.search.core.PoiInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(com.baidu.mapapi.search.core.PoiInfo Info) {
        // The place is stored first, so the pass scheduled below reads it.
        this.mInfo = Info;
        synchronized(this) {
            // Bits only accumulate until the pass clears them, so several setInfo calls give one
            // update showing the last place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public com.baidu.mapapi.search.core.PoiInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observation is registered, so later edits to the held PoiInfo's fields show nothing
        // until setInfo or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The local copy lets the checks below run without the lock while a setter may add new
            // bits.
            mDirtyFlags = 0;
        }
        com.baidu.mapapi.search.core.PoiInfo info = mInfo;
        java.lang.String infoName = null;
        java.lang.String infoAddress = null;

        // Mask 0x3 is info or full invalidate. A null place leaves both texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                // read info.name
                infoName = info.name;
                // read info.address
                infoAddress = info.address;
            }
        }
        // Example: flags 0x2 from invalidateAll give 2 after the mask, so both texts are set. A
        // place with a null address clears only the second line.
        if ((dirtyFlags & 0x3L) != 0) {
            // The library setter skips the call when the new text equals the current one, so
            // repeating the same place does not reset the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoAddress);
        }
    }

    public static ItemPoiAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoiAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPoiAddressBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_poi_address, root, attachToRoot, bindingComponent);
    }

    public static ItemPoiAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoiAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_poi_address, null, false), bindingComponent);
    }

    public static ItemPoiAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPoiAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses views without this layout's marker tag, which includes a root this class already
        // bound.
        if (!"layout/item_poi_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPoiAddressBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
