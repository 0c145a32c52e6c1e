/*
 * Exposes the views of a list layout, a refreshable recycler view inside a frame, and binds no
 * data to them. The binding cycle still runs: the constructor requests one pass, and that pass
 * only clears the dirty bits. Callers reach the list through the public rv field.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. It only exposes the list of accounts that thumbed a
 * pin up, and executeBindings writes nothing to it.
 */
public class FragmentSupportListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The list has an id, so mapBindings places it in slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView rv;

    public FragmentSupportListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the list at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After this the root no longer carries its layout tag, so calling bind on the same view
        // would throw.
        this.mboundView0.setTag(null);
        this.rv = (com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView) bindings[1];
        setRootTag(root);
        // Sets the lone bit, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used here; the field starts as all ones until the
                // constructor narrows it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This only becomes false after executeBindings has zeroed the flags.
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
        // There are no observed fields, so a change is never consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock that invalidateAll takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static FragmentSupportListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSupportListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, the root's layout parameters come from that parent, and
        // attachToRoot decides whether the root is added to it.
        return (FragmentSupportListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_support_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentSupportListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSupportListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(R.layout.fragment_support_list, null, false), bindingComponent);
    }

    public static FragmentSupportListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSupportListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view that was inflated from another layout.
        if (!"layout/fragment_support_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSupportListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
