/*
 * Wraps the contacts row layout and exposes its five id-bearing views as public fields for other
 * code to fill in directly. No variable is accepted: setVariable rejects every id and
 * executeBindings only clears the dirty flags. The binding therefore works as a view holder and
 * writes nothing into the views itself. Instances come from the inflate overloads or from bind,
 * which checks the root's tag first.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

public class ItemContactsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to the slot mapBindings places that view in; for example,
        // R.id.iv_contact_head goes to slot 4, which the constructor reads into ivContactHead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gender_color, 1);
        sViewsWithIds.put(R.id.tv_contact_nickname, 2);
        sViewsWithIds.put(R.id.layout_contact_baby, 3);
        sViewsWithIds.put(R.id.iv_contact_head, 4);
        sViewsWithIds.put(R.id.iv_contacts_delete, 5);
    }
    // views
    public final com.selsatix.client.view.CircleImageView ivContactHead;
    public final android.widget.ImageView ivContactsDelete;
    public final android.widget.ImageView ivGenderColor;
    public final android.widget.GridView layoutContactBaby;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvContactNickname;

    public ItemContactsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled: the root in slot 0 plus the five ids mapped above in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivContactHead = (com.selsatix.client.view.CircleImageView) bindings[4];
        this.ivContactsDelete = (android.widget.ImageView) bindings[5];
        this.ivGenderColor = (android.widget.ImageView) bindings[1];
        this.layoutContactBaby = (android.widget.GridView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContactNickname = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here, and nothing tests it; it only makes
                // hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x1L;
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
        // Every variable id is rejected, so values must be set on the public view fields instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written, so the fields keep
            // whatever the caller set on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemContactsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates R.layout.item_contacts and attaches only if
        // attachToRoot is true; the parentless overloads inflate detached and then go through
        // bind.
        return (ItemContactsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_contacts, root, attachToRoot, bindingComponent);
    }

    public static ItemContactsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_contacts, null, false), bindingComponent);
    }

    public static ItemContactsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's tag gets a RuntimeException naming the tag it had,
        // before the constructor casts any child.
        if (!"layout/item_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
