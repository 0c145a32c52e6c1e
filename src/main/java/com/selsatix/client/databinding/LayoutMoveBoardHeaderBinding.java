/*
 * Binds a move-board header: a text that switches between two string resources on an empty flag,
 * plus an included board-list item that has its own binding. Changes are queued as bits in
 * mDirtyFlags and applied by executeBindings, which also drives the included binding on every
 * pass. invalidateAll and hasPendingBindings also reach into the included binding, so the header
 * and the item stay in step. The static inflate and bind factories create instances and check the
 * root tag.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;

public class LayoutMoveBoardHeaderBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares one include: inside the view at slot 1, item_has_board_list fills slot 3 of a
    // four-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
      new String[] {"item_has_board_list"},
      new int[] {3},
      new int[] { R.layout.item_has_board_list});
    sViewsWithIds = null;
  }
  public final LinearLayout layoutCurrentBoard;
  public final ItemHasBoardListBinding layoutCurrentBoardInfo;
  private final RelativeLayout mRootLayout;
  private final TextView mBoardText;
  // values
  private boolean mEmpty;
  // runtime
  private long mDirtyFlags = -1L;

  public LayoutMoveBoardHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // One local field is observed, the included binding, which is tracked as field 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layoutCurrentBoard = (LinearLayout) bindings[1];
    this.layoutCurrentBoard.setTag(null);
    this.layoutCurrentBoardInfo = (ItemHasBoardListBinding) bindings[3];
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mBoardText = (TextView) bindings[2];
    this.mBoardText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so a full rebind refreshes both.
    layoutCurrentBoardInfo.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here as well.
    if (layoutCurrentBoardInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch(variableId) {
        case 14 :
          // The value is unboxed from Boolean into setEmpty's boolean parameter.
          setEmpty((Boolean) variable);
          return true;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setEmpty(boolean empty) {
    this.mEmpty = empty;
    synchronized(this) {
      // Bit 0x2 marks the flag as changed; 0x4 is the full rebind and 0x1 a change reported by the
      // included binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public boolean getEmpty() {
    return mEmpty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutCurrentBoardInfo((ItemHasBoardListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutCurrentBoardInfo(ItemHasBoardListBinding LayoutCurrentBoardInfo, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and reports the change as handled; any other id is ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String textMovePinMovePinEmptyBoardTextPinOtherBoard = null;
    boolean empty = mEmpty;

    // Runs on a flag change or a full rebind: empty true picks text_move_pin_empty_board and false
    // picks text_pin_other_board. Bits 0x8 and 0x10 only record the branch on the local copy.
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            if(empty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read empty ? @string/text_move_pin_empty_board : @string/text_pin_other_board
        textMovePinMovePinEmptyBoardTextPinOtherBoard = empty ? getRoot().getResources().getString(R.string.text_move_pin_empty_board) : getRoot().getResources().getString(R.string.text_pin_other_board);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mBoardText, textMovePinMovePinEmptyBoardTextPinOtherBoard);
    }
    // Runs on every pass, whatever the bits, so the included item is brought up to date whenever
    // the header rebinds; bit 0x1 on its own changes no header view.
    layoutCurrentBoardInfo.executePendingBindings();
  }
  public static LayoutMoveBoardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutMoveBoardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (LayoutMoveBoardHeaderBinding)DataBindingUtil.<LayoutMoveBoardHeaderBinding>inflate(inflater, R.layout.layout_move_board_header, root, attachToRoot, bindingComponent);
  }
  public static LayoutMoveBoardHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutMoveBoardHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.layout_move_board_header, null, false), bindingComponent);
  }
  public static LayoutMoveBoardHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutMoveBoardHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root can be bound.
    if (!"layout/layout_move_board_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutMoveBoardHeaderBinding(bindingComponent, view);
  }
}
