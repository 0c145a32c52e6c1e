/*
 * Wraps an inflated activity_login_splash view tree for the Android data binding library. Each
 * static factory ends in the constructor: the inflate overloads either go through DataBindingUtil
 * or inflate the layout directly and pass the root to bind, which rejects any view not tagged for
 * this layout. The constructor collects the root, clears its layout tag, attaches itself to the
 * root and marks itself dirty, which schedules a rebind. With no variables and no observed fields,
 * a rebind only resets the dirty flags that invalidateAll, hasPendingBindings and executeBindings
 * share under the object's lock.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for activity_login_splash, which has no variables and no views with ids. Its buttons
 * call LoginSplashActivity's click methods through android:onClick.
 */
public class ActivityLoginSplashBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means mapBindings looks up no views by id, so only the root is collected.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets all 64 bits, so the binding counts as dirty from creation; the constructor's
     * invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginSplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size is 1 because slot 0, the root, is the only entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the tag is cleared it no longer reads "layout/activity_login_splash_0", so passing
        // the same root to bind a second time throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later through the library, which then calls executeBindings; it does not
        // run inside this call.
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
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do since there are no variables
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change can ever require a
        // rebind.
        return false;
    }

    /**
     * This pass only clears the dirty bits, since there is nothing to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a call that takes the
        // lock after this clear leaves the flag set and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ActivityLoginSplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginSplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginSplashBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_login_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginSplashBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginSplashBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked by bind against the
        // root tag.
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_login_splash, null, false), bindingComponent);
    }
    public static ActivityLoginSplashBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginSplashBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_login_splash.
        if (!"layout/activity_login_splash_0".equals(view.getTag())) {
            // The message carries the actual tag, for example null when the view was already bound
            // once.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginSplashBinding(bindingComponent, view);
    }
}
