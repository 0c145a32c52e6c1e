package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;

/**
 * Binding for activity_reg. It has no variables; RegActivity moves tvRegProgress and
 * tvRegNumber with the step, lists the added babies in rvBabyList and swaps the step fragments
 * in fragmentContent.
 */
public class ActivityRegBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so every view with an id is found through the id
        // table, in slots 1 to 4. The root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reg_progress, 1);
        sViewsWithIds.put(R.id.tv_reg_number, 2);
        sViewsWithIds.put(R.id.rv_baby_list, 3);
        sViewsWithIds.put(R.id.fragment_content, 4);
    }
    public final android.widget.FrameLayout fragmentContent;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvBabyList;
    public final android.widget.TextView tvRegNumber;
    public final android.widget.ProgressBar tvRegProgress;
    private long mDirtyFlags = -1L;

    public ActivityRegBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentContent = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBabyList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvRegNumber = (android.widget.TextView) bindings[2];
        this.tvRegProgress = (android.widget.ProgressBar) bindings[1];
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
    public static ActivityRegBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_reg, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_reg, null, false), bindingComponent);
    }
    public static ActivityRegBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_reg.
        if (!"layout/activity_reg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegBinding(bindingComponent, view);
    }
}
