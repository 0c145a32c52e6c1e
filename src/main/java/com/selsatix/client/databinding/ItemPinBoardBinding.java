/*
 * Holds a pin-board row's image, name and selection mark so other code can fill them directly.
 * Nothing is bound from data: the flag word only notes a queued refresh, which a pass clears.
 * Every static inflate or bind overload ends in the constructor, which maps three views by id and
 * the root by its tag.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * This layout binding has no variables. It exposes a board's image, name and the mark whose
 * enabled state shows that the board is chosen; AddPinBoardAdapter fills them.
 */
public class ItemPinBoardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to slot: image 1, name 2, selection mark 3. Slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pin_board_image, 1);
        sViewsWithIds.put(R.id.tv_pin_board_name, 2);
        sViewsWithIds.put(R.id.tv_pin_board_selected, 3);
    }
    // views
    public final android.widget.ImageView ivPinBoardImage;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvPinBoardName;
    public final android.widget.TextView tvPinBoardSelected;

    public ItemPinBoardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots, one for the root and one per id entry. Raising an index in the table means
        // raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPinBoardImage = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here. The three views were found by id, and the code
        // clears no tag on them.
        this.mboundView0.setTag(null);
        this.tvPinBoardName = (android.widget.TextView) bindings[2];
        this.tvPinBoardSelected = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets exactly 0x1, so hasPendingBindings answers true until the
                // next pass.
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view depends on data, so the pass only clears the flags.
    }

    public static ItemPinBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root. Either way, the returned binding is
        // for the item_pin_board root.
        return (ItemPinBoardBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_pin_board, root, attachToRoot, bindingComponent);
    }

    public static ItemPinBoardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinBoardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind() verifies the marker before the constructor runs.
        return bind(inflater.inflate(R.layout.item_pin_board, null, false), bindingComponent);
    }

    public static ItemPinBoardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPinBoardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag means the view did not come from this layout or was bound already,
        // so construction is refused.
        if (!"layout/item_pin_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPinBoardBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
