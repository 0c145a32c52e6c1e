package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * The account page: a parallax list of boards under the header that AccountFragment adds,
 * a loading area below the header and the add button. The fragment variable handles the add
 * button's click; the other views are only exposed as fields.
 */
public class FragmentAccountBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 1 is the add button, which has a click binding,
        // and slot 0 is the root, layout_content.
        sViewsWithIds.put(R.id.rv_account_board, 2);
        sViewsWithIds.put(R.id.layout_loading, 3);
    }
    // views
    public final android.support.design.widget.FloatingActionButton favAddBoard;
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.FrameLayout layoutLoading;
    public final com.selsatix.client.view.ParallaxListView rvAccountBoard;
    // variables
    private com.selsatix.client.fragment.AccountFragment mFragment;
    // listeners
    private OnClickListenerImpl mFragmentClickAddAndroidViewViewOnClickListener;

    public FragmentAccountBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.favAddBoard = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.favAddBoard.setTag(null);
        this.layoutContent = (android.widget.RelativeLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.layoutLoading = (android.widget.FrameLayout) bindings[3];
        this.rvAccountBoard = (com.selsatix.client.view.ParallaxListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a new fragment. The 0x3 mask in
                // executeBindings covers both.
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
            // 16 is "fragment". Other ids are refused with false.
            case 16 :
                setFragment((com.selsatix.client.fragment.AccountFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(com.selsatix.client.fragment.AccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.selsatix.client.fragment.AccountFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.fragment.AccountFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentClickAdd = null;

        // Mask 0x3 is fragment or full invalidate. A null fragment leaves the listener null, which
        // removes the click handler from the add button.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment::clickAdd
                if (mFragmentClickAddAndroidViewViewOnClickListener == null) {
                    mFragmentClickAddAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fragmentClickAdd = mFragmentClickAddAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.favAddBoard.setOnClickListener(fragmentClickAdd);
        }
    }
    // Listener Stub Implementations
    /**
     * Forwards clicks to AccountFragment.clickAdd. It is set on favAddBoard.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsatix.client.fragment.AccountFragment value;
        /**
         * Returns null for a null target, so the caller installs no listener at all instead of
         * one holding a null target.
         */
        public OnClickListenerImpl setValue(com.selsatix.client.fragment.AccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAdd(arg0); 
        }
    }

    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAccountBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }

    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_account, null, false), bindingComponent);
    }

    public static FragmentAccountBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
