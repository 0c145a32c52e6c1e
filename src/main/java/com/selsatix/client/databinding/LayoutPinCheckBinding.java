/*
 * Binds a layout whose root is a single CheckedTextView, exposed as check, with no variables and
 * no bound expressions. The dirty-bit cycle still runs: invalidateAll sets a bit,
 * hasPendingBindings reports it, and executeBindings clears it without touching the view. Callers
 * get an instance from the inflate or bind factories and then work with the view directly.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.selsatix.client.R;

public class LayoutPinCheckBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  public final CheckedTextView check;
  // runtime
  private long mDirtyFlags = -1L;

  public LayoutPinCheckBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    // The CheckedTextView is the root itself, slot 0 of a one-slot array.
    this.check = (CheckedTextView) bindings[0];
    this.check.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it lets the pending-bindings cycle start and finish even
        // though nothing is bound.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits is the whole pass; the checked state and text are left to the code holding
    // check.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static LayoutPinCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutPinCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (LayoutPinCheckBinding)DataBindingUtil.<LayoutPinCheckBinding>inflate(inflater, R.layout.layout_pin_check, root, attachToRoot, bindingComponent);
  }
  public static LayoutPinCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutPinCheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.layout_pin_check, null, false), bindingComponent);
  }
  public static LayoutPinCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutPinCheckBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root is accepted; any other view throws.
    if (!"layout/layout_pin_check_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutPinCheckBinding(bindingComponent, view);
  }
}
