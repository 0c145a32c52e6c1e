/*
 * Maps this layout's root, a text field, two wheel views and a button onto typed fields, with no
 * variables or data to bind. Each inflate overload ends either in the library's inflate for this
 * layout id or in bind, which accepts a root only when its tag names this layout and then runs the
 * constructor. The constructor casts each view from the array mapBindings fills, then
 * invalidateAll raises the single dirty bit and asks for a rebind; executeBindings clears that bit
 * and writes nothing.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Registration step 5, the first baby. This layout binding has no variables. It exposes the
 * nickname field, the year and gender wheels and the add button.
 */
public class FragmentReg5Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the filled array is the root, so these four ids take slots 1 to 4 in the order
        // listed.
        sViewsWithIds.put(R.id.ed_baby_nick, 1);
        sViewsWithIds.put(R.id.pick_baby_date, 2);
        sViewsWithIds.put(R.id.pick_baby_gender, 3);
        sViewsWithIds.put(R.id.btn_reg_add_baby, 4);
    }
    // views
    public final android.widget.Button btnRegAddBaby;
    public final android.widget.EditText edBabyNick;
    private final android.widget.LinearLayout mboundView0;
    public final com.selsatix.client.view.SimpleWheelView pickBabyDate;
    public final com.selsatix.client.view.SimpleWheelView pickBabyGender;

    public FragmentReg5Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count, the root plus four id'd views; a view of another class under
        // any of these ids makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnRegAddBaby = (android.widget.Button) bindings[4];
        this.edBabyNick = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The cleared plain tag no longer carries the layout marker, so bind on this same root a
        // second time throws.
        this.mboundView0.setTag(null);
        this.pickBabyDate = (com.selsatix.client.view.SimpleWheelView) bindings[2];
        this.pickBabyGender = (com.selsatix.client.view.SimpleWheelView) bindings[3];
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x1.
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
            // Pending from construction until executeBindings zeroes the flags.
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
        // The super call passes 0 observed fields, so no field change ever reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock that guards the flags keeps any bit set after this point for
            // the next pass.
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static FragmentReg5Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReg5Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library returns the binding it maps to this layout id, cast to this class.
        return (FragmentReg5Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reg_5, root, attachToRoot, bindingComponent);
    }

    public static FragmentReg5Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReg5Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind, so the root must carry this
        // layout's tag.
        return bind(inflater.inflate(R.layout.fragment_reg_5, null, false), bindingComponent);
    }

    public static FragmentReg5Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReg5Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws a RuntimeException that names it; a null view throws
        // NullPointerException at getTag.
        if (!"layout/fragment_reg_5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReg5Binding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
