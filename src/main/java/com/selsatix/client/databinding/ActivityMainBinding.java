/*
 * Wraps an inflated activity_main view tree and exposes its pager and six tab text views as public
 * final fields. Every factory path ends in the constructor: the inflate overloads go through
 * DataBindingUtil or inflate the layout and hand the root to bind, and bind accepts only a root
 * tagged for this layout. The constructor asks mapBindings for eight slots, the root plus the
 * seven ids in sViewsWithIds, and copies each slot into its field. There are no variables or
 * observed fields, so a rebind only clears the dirty flags that invalidateAll, hasPendingBindings
 * and executeBindings share under the object's lock.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;

/**
 * Binding for activity_main. It has no variables; MainActivity pages through vpMain and uses
 * the three tab labels and their badges (home, contacts, account).
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so every view with an id is found through the id
        // table, in slots 1 to 7. The root is slot 0.
        sViewsWithIds = new SparseIntArray();
        // The value put for each id is the slot the constructor later reads, so an id added here
        // needs a matching larger array size and field assignment.
        sViewsWithIds.put(R.id.vp_main, 1);
        sViewsWithIds.put(R.id.tv_tab_home, 2);
        sViewsWithIds.put(R.id.tv_tab_home_count, 3);
        sViewsWithIds.put(R.id.tv_tab_contacts, 4);
        sViewsWithIds.put(R.id.tv_tab_contacts_count, 5);
        sViewsWithIds.put(R.id.tv_tab_account, 6);
        sViewsWithIds.put(R.id.tv_tab_account_count, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each public view field is set once in the constructor from its slot and is read directly by
     * callers.
     */
    public final android.widget.TextView tvTabAccount;
    public final android.widget.TextView tvTabAccountCount;
    public final android.widget.TextView tvTabContacts;
    public final android.widget.TextView tvTabContactsCount;
    public final android.widget.TextView tvTabHome;
    public final android.widget.TextView tvTabHomeCount;
    public final android.support.v4.view.ViewPager vpMain;
    /**
     * Starts at -1L, all bits set, so the binding is dirty before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is one more than the highest slot in the table: slots 1 to 7 for the ids plus slot 0
        // for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on the same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        // The indexes here must match the table: tv_tab_account was put at 6, so tvTabAccount
        // reads bindings[6], and tv_tab_account_count at 7 gives bindings[7].
        this.tvTabAccount = (android.widget.TextView) bindings[6];
        this.tvTabAccountCount = (android.widget.TextView) bindings[7];
        this.tvTabContacts = (android.widget.TextView) bindings[4];
        this.tvTabContactsCount = (android.widget.TextView) bindings[5];
        this.tvTabHome = (android.widget.TextView) bindings[2];
        this.tvTabHomeCount = (android.widget.TextView) bindings[3];
        this.vpMain = (android.support.v4.view.ViewPager) bindings[1];
        // Attaches this binding to the root so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that later calls executeBindings; hasPendingBindings stays true until
        // it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: both the initial -1 and the 1 set by
            // invalidateAll return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do since there are no variables
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false says no observed field changed; the superclass was given 0 of them.
        return false;
    }

    /**
     * This pass only clears the dirty bits, since there is nothing to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and clear share invalidateAll's lock, so an invalidation arriving after the
        // clear keeps its flag and triggers its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for the layout id; the cast then fails if it yields
        // another class.
        return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, then checked by bind against the root
        // tag.
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_main.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // The thrown message includes the tag actually found, such as null for a root bound
            // before.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
