/*
 * Shows one baby entry in a registration list: nickname, year and gender as three texts, plus a
 * delete button exposed for other code. setBaby stores the bean, raises bit 0x1 and schedules a
 * pass, while invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the
 * lock and reads the three strings from the held bean. When either bit was set, it writes them to
 * the texts. The button is mapped by id and gets nothing from the pass.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds a BabyBean's nickname, year of birth and gender into a row of the registration's
 * baby list. The delete button is only exposed; RegAddBabyAdapter sets its click.
 */
public class ItemRegBabyInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is looked up by id, in slot 4. The root and the three texts take slots 0
        // to 3 from their layout tags.
        sViewsWithIds.put(R.id.btn_reg_baby_delete, 4);
    }
    // views
    public final android.widget.Button btnRegBabyDelete;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.selsatix.client.bean.BabyBean mBaby;

    public ItemRegBabyInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, three texts and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The button's tag is left alone. Only the tag-found views have their marker cleared
        // below.
        this.btnRegBabyDelete = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a full refresh. 0x2 lies inside the 0x3 mask, so the first pass writes
                // all three texts even if setBaby was never called.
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
            // 3 is "baby". Other ids are refused with false.
            case 3 :
                setBaby((com.selsatix.client.bean.BabyBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBaby(com.selsatix.client.bean.BabyBean Baby) {
        // Stored before the bit is raised, so the pass it triggers reads this bean.
        this.mBaby = Baby;
        synchronized(this) {
            // OR keeps any pending full refresh. Repeated calls before a pass collapse into one
            // update with the last bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.selsatix.client.bean.BabyBean getBaby() {
        return mBaby;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observation is set up, so changing the bean's values after setBaby leaves the row
        // stale until setBaby or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags and the bean are held in locals, so the rest of the pass runs outside the
        // lock.
        com.selsatix.client.bean.BabyBean baby = mBaby;
        java.lang.String babyNick = null;
        java.lang.String babyYear = null;
        java.lang.String babyGender = null;

        // Mask 0x3 is baby or full invalidate. A null baby leaves all three texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (baby != null) {
                // read baby.nick
                babyNick = baby.getNick();
                // read baby.year
                babyYear = baby.getYear();
                // read baby.gender
                babyGender = baby.getGender();
            }
        }
        // Example: invalidateAll then setBaby before any pass gives 0x2 | 0x1 = 0x3. Masked, that
        // is 3, so the three texts are written once with the bean's values.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, babyNick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, babyYear);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, babyGender);
        }
    }

    public static ItemRegBabyInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegBabyInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRegBabyInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_reg_baby_info, root, attachToRoot, bindingComponent);
    }

    public static ItemRegBabyInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegBabyInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_reg_baby_info, null, false), bindingComponent);
    }

    public static ItemRegBabyInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegBabyInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the found tag when the view is not an unbound item_reg_baby_info root.
        if (!"layout/item_reg_baby_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegBabyInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baby
        flag 1 (0x2L): null
    flag mapping end*/
}
