/*
 * Inflates or binds the contacts layout and hands the caller its list and empty-state image as
 * public fields. The static inflate overloads either go through DataBindingUtil or inflate the
 * layout themselves and pass the root to bind, which checks the root's layout tag before building
 * the binding. The constructor then maps the view tree into slots, clears that tag and schedules
 * one rebind. The dirty flags are the only state these methods share: invalidateAll sets them,
 * hasPendingBindings reads them and executeBindings clears them, each under the binding's own
 * lock.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. It exposes the contacts list and the image shown when
 * the list is empty, and executeBindings writes nothing to them.
 */
public class FragmentContactsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; a view whose id is not listed here gets no
     * slot and no field.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_contacts, 1);
        sViewsWithIds.put(R.id.iv_contacts_empty, 2);
    }
    // views
    public final android.widget.ImageView ivContactsEmpty;
    private final android.widget.RelativeLayout mboundView0;
    public final com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView rvContacts;

    public FragmentContactsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, and slots 1 and 2 are the list and the empty image, as
        // set in sViewsWithIds. The casts below throw ClassCastException if the layout puts other
        // view types at those ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivContactsEmpty = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag means a second bind on this same root reads null instead of
        // "layout/fragment_contacts_0" and throws.
        this.mboundView0.setTag(null);
        this.rvContacts = (com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it replaces the all-ones value from the field
                // initializer once the constructor reaches invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that executeBindings holds while it clears the flags, so this
        // returns true from invalidateAll until that pass has run.
        synchronized(this) {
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
        // No observable objects are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block keeps a flag set by invalidateAll on another
        // thread from being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static FragmentContactsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentContactsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }

    public static FragmentContactsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflater ignores the root's layout_
        // params, and bind then checks the tag on the inflated root.
        return bind(inflater.inflate(R.layout.fragment_contacts, null, false), bindingComponent);
    }

    public static FragmentContactsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or a root that is already bound and so has had its tag
        // cleared, fails here. The message shows the tag that was found, for example "view tag
        // isn't correct on view:null".
        if (!"layout/fragment_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
