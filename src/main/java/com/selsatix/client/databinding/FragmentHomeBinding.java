/*
 * Inflates or binds the home layout and exposes the label tabs, the notification badge and the
 * content pager as public fields. The inflate overloads reach the constructor either through
 * DataBindingUtil or through bind, and bind first checks that the root carries this layout's tag.
 * The constructor fills four slots from the view tree, clears the root tag and requests one
 * rebind. One dirty-flag word, always read and written under the binding's lock, connects
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. It exposes the label tabs, the new-notification badge
 * beside them and the pager of home contents, and executeBindings writes nothing to them.
 */
public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_home_type, 1);
        sViewsWithIds.put(R.id.bnc_notification_count, 2);
        // Ids map to slots 1 to 3 in this order: tabs, badge, pager. The constructor reads the
        // same slot numbers when it casts the array entries.
        sViewsWithIds.put(R.id.vp_home_content, 3);
    }
    // views
    public final com.selsatix.client.view.BabymapNotificationCountView bncNotificationCount;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tabHomeType;
    public final android.support.v4.view.ViewPager vpHomeContent;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the LinearLayout root, and slots 1 to 3 are the views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The badge sits in slot 2, so its cast fails if the layout puts another view type at
        // bnc_notification_count.
        this.bncNotificationCount = (com.selsatix.client.view.BabymapNotificationCountView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag means a later bind on this root finds null and throws instead of
        // creating a second binding.
        this.mboundView0.setTag(null);
        this.tabHomeType = (android.support.design.widget.TabLayout) bindings[1];
        this.vpHomeContent = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // Sets the only flag and requests a pass, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag, and it overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending; executeBindings is the only method shown
            // that resets it to zero.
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
        // No observable fields are watched, so changes to other objects never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means an invalidateAll that runs
        // during the pass leaves its flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for the inflated root. It is cast to
        // this type because the layout is fragment_home.
        return (FragmentHomeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The inflater gets no parent, so the root's layout_ params are not applied before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not "layout/fragment_home_0", including a root this class
        // has already bound, because that root's tag was cleared to null.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
