/*
 * Inflates or binds the layout of one home tab and exposes its list as the public field
 * rvHomeContent. Each inflate overload ends in the constructor, either through DataBindingUtil or
 * through bind, and bind checks the root's layout tag first. The constructor maps two slots,
 * clears the tag and requests one rebind. The dirty flags are set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings, each time under the binding's lock.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. It only exposes the pin list of one home tab, and
 * executeBindings writes nothing to it.
 */
public class FragmentHomeContentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, and it takes slot 1; the root is always slot 0.
        sViewsWithIds.put(R.id.rv_home_content, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView rvHomeContent;

    public FragmentHomeContentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots are mapped: the FrameLayout root and the swipe-refresh list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the "layout/fragment_home_content_0" tag, so bind rejects this root if it is
        // called on it again.
        this.mboundView0.setTag(null);
        this.rvHomeContent = (com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView) bindings[1];
        setRootTag(root);
        // Starts with one pending pass, which the first executeBindings call consumes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces whatever value the flags held before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Takes the same lock as executeBindings, so the answer reflects the last clear or the
            // last invalidate.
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
        // Returns false because no observable object is registered that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together so that no invalidateAll call from another
        // thread is lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static FragmentHomeContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands the layout id to DataBindingUtil, which inflates it under the given parent and
        // builds the binding for its root.
        return (FragmentHomeContentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home_content, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeContentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeContentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ params are ignored, and then checks the
        // inflated root through bind.
        return bind(inflater.inflate(R.layout.fragment_home_content, null, false), bindingComponent);
    }

    public static FragmentHomeContentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeContentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root from another layout or for a root that has already been bound. The
        // message includes the tag that was found, for example null.
        if (!"layout/fragment_home_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeContentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
