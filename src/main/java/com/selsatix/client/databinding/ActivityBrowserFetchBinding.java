/*
 * Binds the browser screen layout to a BrowserFetchActivity by setting its back and forward
 * methods as click listeners on two text views. The web view, progress bar and guide image are
 * only exposed as fields. Setting the activity marks bit 0x1 and requests a rebind.
 * executeBindings then takes a copy of the flags, clears them, and rebuilds and applies both
 * listeners when the activity bit or the full-refresh bit 0x2 is set. Views are located once in
 * the constructor, and callers enter through the static inflate and bind methods.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.activity.BrowserFetchActivity;

public class ActivityBrowserFetchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by view id; slots 0 to 2 are tagged views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv, 3);
        sViewsWithIds.put(R.id.web_pb, 4);
        sViewsWithIds.put(R.id.acv_web_guide, 5);
    }
    public final com.selsatix.client.view.ActionGuideImageView acvWebGuide;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.ProgressBar webPb;
    public final com.github.lzyzsd.jsbridge.BridgeWebView wv;
    // variables
    private BrowserFetchActivity mActivity;
    // listeners
    private OnClickListenerImpl1 mBackClickListenerTvBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl mForwardClickListenerTvForwardAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks the activity and 0x2 a full refresh; the constructor's invalidateAll replaces
     * the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrowserFetchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indices 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.acvWebGuide = (com.selsatix.client.view.ActionGuideImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.webPb = (android.widget.ProgressBar) bindings[4];
        this.wv = (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[3];
        setRootTag(root);
        // Setting 0x2 makes the first executeBindings pass the 0x3 mask, so both views get their
        // listeners, which stay null until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit left by a setter or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; other ids return false, and a value of another type throws
        // ClassCastException.
        switch(variableId) {
            case 1 :
                setActivity((BrowserFetchActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(BrowserFetchActivity Activity) {
        this.mActivity = Activity;
        // The bit is set under the lock executeBindings uses to swap the flags, so a change made
        // mid-pass survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public BrowserFetchActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps this pass's bit set fixed while setters
            // queue the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityForwardAndroidViewViewOnClickListener = null;
        com.selsatix.client.activity.BrowserFetchActivity activity = mActivity;
        android.view.View.OnClickListener activityBackAndroidViewViewOnClickListener = null;

        // Mask 0x3 combines the activity bit with the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves both locals null, so the two text views lose any click
                // listener.
                if (activity != null) {
                    // read activity::forward
                    if (mForwardClickListenerTvForwardAndroidViewViewOnClickListener == null) {
                        mForwardClickListenerTvForwardAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Each listener object is created once and reused; setValue only swaps the
                    // activity it forwards to.
                    activityForwardAndroidViewViewOnClickListener = mForwardClickListenerTvForwardAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::back
                    if (mBackClickListenerTvBackAndroidViewViewOnClickListener == null) {
                        mBackClickListenerTvBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityBackAndroidViewViewOnClickListener = mBackClickListenerTvBackAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 calls back and slot 2 calls forward, so swapping these two assignments swaps
            // what the buttons do.
            this.mboundView1.setOnClickListener(activityBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityForwardAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BrowserFetchActivity value;
        public OnClickListenerImpl setValue(BrowserFetchActivity value) {
            this.value = value;
            // A null activity returns null so that setOnClickListener clears the listener instead
            // of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.forward(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BrowserFetchActivity value;
        public OnClickListenerImpl1 setValue(BrowserFetchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    public static ActivityBrowserFetchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrowserFetchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBrowserFetchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_browser_fetch, root, attachToRoot, bindingComponent);
    }
    public static ActivityBrowserFetchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrowserFetchBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_browser_fetch, null, false), bindingComponent);
    }
    public static ActivityBrowserFetchBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBrowserFetchBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including an untagged one, is rejected with a
        // RuntimeException showing the tag found.
        if (!"layout/activity_browser_fetch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrowserFetchBinding(bindingComponent, view);
    }
}
