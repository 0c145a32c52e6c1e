/*
 * Fills a board row's two text views from one BoardDetailModel: the name goes into the first, and
 * the pin count, turned into a string, goes into the second. setBoard stores the model and sets a
 * dirty bit. The rebind pass then reads each getter once and writes both texts together. The grid
 * is exposed as a field and receives nothing here. Later changes inside the model are not watched,
 * so a changed name or count shows only after setBoard or invalidateAll is called again.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * Binds a BoardDetailModel's name and pin count into a board row of the account page. The
 * grid of the board's first pins is only exposed; AccountBoardAdapter fills it.
 */
public class ItemAccountBoardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The grid is looked up by id into slot 3; the root and the two text views arrive at slots
        // 0, 1 and 2.
        sViewsWithIds.put(R.id.gv_item_board_content, 3);
    }
    // views
    public final com.selsatix.client.view.FixedHeightGridView gvItemBoardContent;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The first text view, which receives the board name.
     */
    private final android.widget.TextView mboundView1;
    /**
     * The second text view, which receives the pin count as text.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private com.selsatix.client.model.library.BoardDetailModel mBoard;

    public ItemAccountBoardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the highest index, 3, used for the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gvItemBoardContent = (com.selsatix.client.view.FixedHeightGridView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to the full-invalidate bit, so the first pass writes
        // both texts even when no board has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending board bit is overwritten here; bit 0x2 still satisfies the 0x3 mask,
                // so no update is lost.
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
            // 4 is "board". Other ids are refused with false.
            case 4 :
                // The cast throws ClassCastException for a value of any other type.
                setBoard((com.selsatix.client.model.library.BoardDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps a reference only; nothing here copies the model or subscribes to it.
     */
    public void setBoard(com.selsatix.client.model.library.BoardDetailModel Board) {
        this.mBoard = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the pass runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.BoardDetailModel getBoard() {
        return mBoard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The board is a plain variable, not an observed field, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setBoard call made during the pass
            // schedule a fresh pass.
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.library.BoardDetailModel board = mBoard;
        java.lang.String boardBoardName = null;
        int boardTotalPins = 0;
        // This is computed only inside the mask check; otherwise it stays null and is never used.
        java.lang.String boardTotalPinsText = null;

        // Mask 0x3 is board or full invalidate. A null board gives a null name and a count of 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (board != null) {
                // read board.boardName
                boardBoardName = board.getBoardName();
                // read board.totalPins
                boardTotalPins = board.getTotalPins();
            }
            // read String.valueOf(board.totalPins)
            boardTotalPinsText = java.lang.String.valueOf(boardTotalPins);
        }
        // This second check on the same mask separates reading the model from writing the views;
        // both blocks run or neither does.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is handed the values computed above, including a null name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, boardBoardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, boardTotalPinsText);
        }
    }

    public static ItemAccountBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the class it finds for this layout builds the binding.
        return (ItemAccountBoardBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_account_board, root, attachToRoot, bindingComponent);
    }

    public static ItemAccountBoardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountBoardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.item_account_board, null, false), bindingComponent);
    }

    public static ItemAccountBoardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountBoardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from a different layout, or one whose tag this class has already
        // cleared.
        if (!"layout/item_account_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountBoardBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): board
        flag 1 (0x2L): null
    flag mapping end*/
}
