/*
 * Binds a BabyInfoModel to a one-row layout that holds a single TextView. setBaby stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings then snapshots and clears the bits under the object lock. If either bit of mask
 * 0x3 is set, it reads the model and pushes the values into the view.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;
import com.selsatix.client.model.library.BabyInfoModel;

public class ItemContactsBabyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view in this layout is looked up by id, so both the included-layout table and the
        // id-to-slot map are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvContactBabyGender;
    // variables
    private com.selsatix.client.model.library.BabyInfoModel mBaby;

    public ItemContactsBabyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 2 slots: slot 0 is the root LinearLayout and slot 1 is the text view,
        // and both have their tags cleared once they are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContactBabyGender = (android.widget.TextView) bindings[1];
        this.tvContactBabyGender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and differs from setBaby's bit 0x1, but both lie
                // inside mask 0x3, so either one reruns the whole binding.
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
            // Only variable id 3 is stored; any other id returns false so the caller knows nothing
            // was set, and a value of the wrong type fails the cast with a ClassCastException.
            case 3 :
                setBaby((com.selsatix.client.model.library.BabyInfoModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBaby(com.selsatix.client.model.library.BabyInfoModel Baby) {
        // No listener is registered on the model, so later edits to the same BabyInfoModel reach
        // the view only after setBaby or invalidateAll is called again.
        this.mBaby = Baby;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.BabyInfoModel getBaby() {
        return mBaby;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.library.BabyInfoModel.GenderEnum gender = null;
        boolean genderEqualsBabyInfoModelGenderEnumMaleGenderNameEqualsNotMale = false;
        com.selsatix.client.model.library.BabyInfoModel baby = mBaby;
        boolean genderEqualsBabyInfoModelGenderEnumMaleGenderName = false;
        java.lang.String babyGenderName = null;
        java.lang.String babyGenderAge = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (baby != null) {
                    // read baby.gender
                    gender = baby.getGender();
                    // read baby.age
                    babyGenderAge = baby.getAge();
                }

                // A null baby or null gender leaves babyGenderName null, so the MALE test stays
                // false and the view ends up enabled; gender MALE gives the name "MALE", a match,
                // and the view is disabled.
                if (gender != null) {
                    // read baby.gender.name()
                    babyGenderName = gender.name();
                }
                if (babyGenderName != null) {
                    // read baby.gender.name().equals(BabyInfoModel.GenderEnum.MALE.name())
                    genderEqualsBabyInfoModelGenderEnumMaleGenderName = babyGenderName.equals(BabyInfoModel.GenderEnum.MALE.name());
                }

                // read !baby.gender.name().equals(BabyInfoModel.GenderEnum.MALE.name())
                genderEqualsBabyInfoModelGenderEnumMaleGenderNameEqualsNotMale = !genderEqualsBabyInfoModelGenderEnumMaleGenderName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view is enabled exactly when the gender is not MALE, and its text is the baby's
            // age, not the gender name.
            this.tvContactBabyGender.setEnabled(genderEqualsBabyInfoModelGenderEnumMaleGenderNameEqualsNotMale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactBabyGender, babyGenderAge);
        }
    }

    public static ItemContactsBabyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsBabyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemContactsBabyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_contacts_baby, root, attachToRoot, bindingComponent);
    }

    public static ItemContactsBabyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsBabyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_contacts_baby, null, false), bindingComponent);
    }

    public static ItemContactsBabyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsBabyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from a different layout before the constructor
        // casts its children.
        if (!"layout/item_contacts_baby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsBabyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
