/*
 * Maps this layout's root and its single input layout view onto typed fields, without variables or
 * data. Bindings are made by an inflate overload or by bind, which rejects a root whose tag does
 * not name this layout and otherwise runs the constructor. The constructor fills the fields from
 * the views mapBindings finds, then invalidateAll raises the one dirty bit and requests a rebind;
 * executeBindings clears it and writes nothing.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Registration step 3, the nickname, typed into the input layout's phone row. This layout binding has no variables. It only exposes
 * the input layout, and executeBindings writes nothing to it.
 */
public class FragmentReg3Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the one id'd view, the input layout, is slot 1.
        sViewsWithIds.put(R.id.input_reg, 1);
    }
    // views
    public final com.selsatix.client.view.BabymapInputLayout inputReg;
    private final android.widget.LinearLayout mboundView0;

    public FragmentReg3Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The 2 is the slot count; a view of another class under the input id makes the cast below
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.inputReg = (com.selsatix.client.view.BabymapInputLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The cleared plain tag no longer holds the layout marker, so bind on this same root a
        // second time throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; only executeBindings clears it.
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
        // The super call passes 0 observed fields, so this never has a field to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear share one lock, so no bit set in between is lost.
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static FragmentReg3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReg3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library returns the binding it maps to this layout id, cast to this class.
        return (FragmentReg3Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reg_3, root, attachToRoot, bindingComponent);
    }

    public static FragmentReg3Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReg3Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind, so the tag must match.
        return bind(inflater.inflate(R.layout.fragment_reg_3, null, false), bindingComponent);
    }

    public static FragmentReg3Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReg3Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // No tag or another layout's tag throws a RuntimeException naming it; a null view throws
        // NullPointerException at getTag.
        if (!"layout/fragment_reg_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReg3Binding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
