package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;

/**
 * Binding for activity_tu_component. It has no variables; the image editing screen pages the
 * images in vpImage and lists the edit actions in gvImageOption.
 */
public class ActivityTuComponentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so every view with an id is found through the id
        // table, in slots 1 to 2. The root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_image, 1);
        sViewsWithIds.put(R.id.gv_image_option, 2);
    }
    public final android.widget.GridView gvImageOption;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager vpImage;
    private long mDirtyFlags = -1L;

    public ActivityTuComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gvImageOption = (android.widget.GridView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpImage = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until the first executeBindings
                // clears it.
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

    /**
     * Every id is refused, so callers always get false.
     */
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ActivityTuComponentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTuComponentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTuComponentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_tu_component, root, attachToRoot, bindingComponent);
    }
    public static ActivityTuComponentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTuComponentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_tu_component, null, false), bindingComponent);
    }
    public static ActivityTuComponentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTuComponentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_tu_component.
        if (!"layout/activity_tu_component_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTuComponentBinding(bindingComponent, view);
    }
}
