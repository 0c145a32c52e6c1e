/*
 * Writes a board model's name into the card's text view through Android data binding. The
 * constructor fills the view fields from mapBindings and marks a full rebind. setBoard stores the
 * model, sets a dirty bit and asks for a rebind. executeBindings, run later by the framework,
 * takes and clears the bits under the lock and then sets the text. Every static inflate and bind
 * path ends in the constructor, and bind first checks the root's layout tag. The model is not
 * observed, so a name changed inside it appears only after another setBoard or invalidateAll.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds a BoardModel's name into a board card of the registration. The image and the check
 * box are only exposed: RegBoardCardAdapter loads the image and shows the choice through the
 * check box's enabled state.
 */
public class ItemRegBoardCardBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null since the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views get slots 2 and 3, after the root (0) and the name text (1). The
        // constructor reads these exact indexes, so the two must change together.
        sViewsWithIds.put(R.id.iv_item_board_image, 2);
        sViewsWithIds.put(R.id.cb_item_board, 3);
    }
    // views
    public final android.widget.CheckBox cbItemBoard;
    public final android.widget.ImageView ivItemBoardImage;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.selsatix.client.model.library.BoardModel mBoard;

    public ItemRegBoardCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3. mapBindings fills each one from a view's binding tag or from its id
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cbItemBoard = (android.widget.CheckBox) bindings[3];
        this.ivItemBoardImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view is mapped, its marker tag is cleared. The root instead holds this binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this object.
        setRootTag(root);
        // The first pass then runs even without setBoard, leaving the text null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so plain assignment loses
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass clears the bits.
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
            // 4 is "board". Other ids are refused with false.
            case 4 :
                // A value of another type throws ClassCastException here. Null is accepted and
                // reaches the text view as a null name on the next pass.
                setBoard((com.selsatix.client.model.library.BoardModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBoard(com.selsatix.client.model.library.BoardModel Board) {
        this.mBoard = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that field 4 changed, before the rebind is
        // queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.BoardModel getBoard() {
        return mBoard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The board is never registered for observation, so no field change reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setBoard during the pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.library.BoardModel board = mBoard;
        java.lang.String boardName = null;

        // Mask 0x3 is board or full invalidate. A null board leaves the name null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (board != null) {
                // read board.name
                boardName = board.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setBoard(b) the flags are 0x1. 0x1 & 0x3 is nonzero, so the text
            // becomes b.getName().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, boardName);
        }
    }

    public static ItemRegBoardCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegBoardCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this class through the generated mapper,
        // which calls the constructor.
        return (ItemRegBoardCardBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_reg_board_card, root, attachToRoot, bindingComponent);
    }

    public static ItemRegBoardCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegBoardCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply before binding.
        return bind(inflater.inflate(R.layout.item_reg_board_card, null, false), bindingComponent);
    }

    public static ItemRegBoardCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegBoardCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout before the constructor's casts could fail
        // on it.
        if (!"layout/item_reg_board_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegBoardCardBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): board
        flag 1 (0x2L): null
    flag mapping end*/
}
