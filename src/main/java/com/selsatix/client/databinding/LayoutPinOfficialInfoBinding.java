/*
 * Binds a PinModel to the official-pin info layout, showing the author avatar, the author name and
 * the post count as text. setPin stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll replaces the flags with 0x2. executeBindings takes the bits under the lock. If any
 * bit in 0x3 is set, it reads the three values from the pin and writes them to their views. A null
 * pin still leads to writes: the image loader gets a null URL, the name view gets null and the
 * count view gets "0".
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;

public class LayoutPinOfficialInfoBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The user row has an id but no expression, so it is found by id at slot 4; the
        // constructor reads slots 0 to 3 as the expression-bound views.
        sViewsWithIds.put(R.id.layout_item_pin_user, 4);
    }
    // views
    public final com.selsatix.client.view.CircleImageView ivItemPinHead;
    public final RelativeLayout layoutItemPinUser;
    private final LinearLayout mboundView0;
    /**
     * Post-count text view, reached only through its slot.
     */
    private final android.widget.TextView mboundView3;
    public final TextView tvItemPinUser;
    // variables
    private PinModel mPin;
    // list of changed variables
    private long mDirtyFlags = -1;
    public LayoutPinOfficialInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: changes inside a PinModel are not watched, so views refresh only
        // after setPin or invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItemPinHead = (com.selsatix.client.view.CircleImageView) bindings[1];
        this.ivItemPinHead.setTag(null);
        this.layoutItemPinUser = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvItemPinUser = (TextView) bindings[2];
        this.tvItemPinUser.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setPin is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with the full-invalidation bit 0x2.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 27 is accepted and cast to PinModel, so a value of another type throws
        // ClassCastException; other ids return false.
        if (27 == variableId) {
            setPin((PinModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPin(PinModel Pin) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mPin = Pin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 27 before scheduling the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public PinModel getPin() {
        return mPin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvItemPinUserJavaLangStringPostPinsCount = null;
        int tvItemPinUserPostPinsCount = 0;
        java.lang.String pinAuthorImageUrl = null;
        java.lang.String pinAuthorName = null;
        // The field is read once so the whole pass uses one model even if setPin runs meanwhile.
        com.selsatix.client.model.PinModel pin = mPin;

        // 0x3 covers both the pin bit and the full-invalidation bit, so either one refreshes every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null pin the defaults stay: count 0, and name and URL null;
                // String.valueOf then gives "0", so the count view shows 0 rather than staying
                // empty.
                if (pin != null) {
                    // read Pin.postPinsCount
                    tvItemPinUserPostPinsCount = pin.getPostPinsCount();
                    // read Pin.authorName
                    pinAuthorName = pin.getAuthorName();
                    // read Pin.authorImageUrl
                    pinAuthorImageUrl = pin.getAuthorImageUrl();
                }


                // read String.valueOf(Pin.postPinsCount)
                tvItemPinUserJavaLangStringPostPinsCount = java.lang.String.valueOf(tvItemPinUserPostPinsCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Avatar loading goes through the app's adapter, which receives the URL as read, null
            // included.
            BabymapDataBindingAdapter.loadHead(this.ivItemPinHead, pinAuthorImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, tvItemPinUserJavaLangStringPostPinsCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPinUser, pinAuthorName);
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static LayoutPinOfficialInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinOfficialInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutPinOfficialInfoBinding)DataBindingUtil.<LayoutPinOfficialInfoBinding>inflate(inflater, R.layout.layout_pin_official_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinOfficialInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinOfficialInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.layout_pin_official_info, null, false), bindingComponent);
    }
    public static LayoutPinOfficialInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinOfficialInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view throws
        // RuntimeException instead of being read through the wrong slots.
        if (!"layout/layout_pin_official_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinOfficialInfoBinding(bindingComponent, view);
    }
}
