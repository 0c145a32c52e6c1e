/*
 * Binds one integer, the comment count, to a single text view inside a relative layout container.
 * A setter stores the count, marks a dirty bit and requests a rebind. executeBindings later copies
 * and clears the bits under the instance lock and writes the formatted text. Bit 0x1 marks a count
 * change and bit 0x2 a full invalidation, and the 0x3 mask in executeBindings runs the format step
 * on either. The static inflate and bind methods all end in the constructor, which starts with
 * every binding invalidated.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;

public class LayoutPinCommentsCountBinding extends ViewDataBinding {

    /**
     * Both tables are null: there are no included layouts and no views found by resource id, so
     * only views carrying binding tags are collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    private final android.widget.RelativeLayout container;
    private final android.widget.TextView commentsCountText;
    // variables
    private int mCommentsCount;
    // bit flags of the bindings that need to be refreshed
    private long mDirtyFlags = -1L;

    public LayoutPinCommentsCountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills an array of 2 slots from the binding tags:
        // slot 0 is the root container and slot 1 the count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared once the views are found, and the root tag is set next so the root
        // view maps back to this binding.
        this.container.setTag(null);
        this.commentsCountText = (android.widget.TextView) bindings[1];
        this.commentsCountText.setTag(null);
        setRootTag(root);
        // Starting with the invalidation bit makes the first pass write the text even if
        // setCommentsCount is never called; with the default count of 0 the text is formatted with
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already matches the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass of executeBindings clears the flags, and true
            // again after each setter call.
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

            // Only id 11 is accepted; any other id falls to default and returns false. The cast
            // unboxes the object, so null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            case 11 :
                setCommentsCount((int) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCommentsCount(int commentsCount) {
        // The field is written outside the lock; only the flag update is synchronized, and the
        // scheduled rebind reads whatever value is current when it runs.
        this.mCommentsCount = commentsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are told before the rebind that updates the text is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public int getCommentsCount() {
        return mCommentsCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter called during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentsCount = mCommentsCount;
        java.lang.String commentsCountCommentsCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The tv_pin_comment_count resource is the String.format pattern; a count of 12 fills
            // the pattern's placeholder with 12.
            commentsCountCommentsCount = java.lang.String.format(getRoot().getResources().getString(R.string.tv_pin_comment_count), commentsCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentsCountText, commentsCountCommentsCount);
        }
    }
    public static LayoutPinCommentsCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The four-argument form lets DataBindingUtil inflate the layout into the given parent and
        // create the binding for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinCommentsCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return  (LayoutPinCommentsCountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pin_comments_count, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinCommentsCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinCommentsCountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.layout_pin_comments_count, null, false), bindingComponent);
    }
    public static LayoutPinCommentsCountBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinCommentsCountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry the tag of this layout
        if (!"layout/layout_pin_comments_count_0".equals(view.getTag())) {
            // Thrown when the view's tag is not this layout's root tag, including a view that has
            // no tag at all.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinCommentsCountBinding(bindingComponent, view);
    }

}
