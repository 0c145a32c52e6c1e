/*
 * Binds a BoardModel to a list row: an image view receives the board's image URL and a text view
 * receives its name. setBoard stores the model and marks bit 0x1, and invalidateAll marks bit 0x2.
 * Once executeBindings sees either bit of 0x3, it reads both properties, hands the URL to
 * BabymapDataBindingAdapter.loadBoardImage and sets the name as text. The divider view lineBoard
 * is exposed but never written by the binding.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

public class ItemHasBoardListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider has an id and goes to slot 3; the image and text views fill slots 1 and
        // 2 and stay private.
        sViewsWithIds.put(R.id.line_board, 3);
    }
    // views
    public final android.view.View lineBoard;
    private final android.widget.LinearLayout rootLayout;
    private final com.selsatix.client.view.SelectableRoundedImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.selsatix.client.model.library.BoardModel mBoard;

    public ItemHasBoardListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled: the root layout, the image view, the text view and the divider
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lineBoard = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.selsatix.client.view.SelectableRoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 differs from setBoard's 0x1, yet both lie inside mask 0x3, so a full
                // refresh and a new board take the same path.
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
            // Variable id 4 is the only one stored; other ids return false, and a value that isn't
            // a BoardModel throws ClassCastException at the cast.
            case 4 :
                setBoard((com.selsatix.client.model.library.BoardModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBoard(com.selsatix.client.model.library.BoardModel Board) {
        // No listener is registered on the board, so edits to the same BoardModel object show up
        // only after setBoard or invalidateAll is called again.
        this.mBoard = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.selsatix.client.model.library.BoardModel getBoard() {
        return mBoard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets a setBoard that races with this pass leave
            // its own bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boardImageUrl = null;
        java.lang.String boardName = null;
        com.selsatix.client.model.library.BoardModel board = mBoard;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null board leaves both values null, so the image adapter receives a null URL
                // and the text view is given null text.
                if (board != null) {
                    // read board.imageUrl
                    boardImageUrl = board.getImageUrl();
                    // read board.name
                    boardName = board.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadBoardImage is called as a static method, so the DataBindingComponent passed in
            // is not consulted for it.
            com.selsatix.client.utils.babymap.BabymapDataBindingAdapter.loadBoardImage(this.mboundView1, boardImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, boardName);
        }
    }

    public static ItemHasBoardListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHasBoardListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHasBoardListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_has_board_list, root, attachToRoot, bindingComponent);
    }

    public static ItemHasBoardListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHasBoardListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_has_board_list, null, false), bindingComponent);
    }

    public static ItemHasBoardListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHasBoardListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag doesn't name this layout is rejected with a RuntimeException.
        if (!"layout/item_has_board_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHasBoardListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
