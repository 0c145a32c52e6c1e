/*
 * Holds references to the views of the pin-detail header layout and drives rebinding for this
 * layout and its one included content binding. A static table maps the include and the id-only
 * views to slots in the array that mapBindings fills. The constructor takes each view from its
 * slot, wraps the three ViewStubs in ViewStubProxy objects and calls invalidateAll. Dirty state
 * lives in mDirtyFlags and is accessed under a lock on this. invalidateAll and child field changes
 * set bits, hasPendingBindings reads them along with the child's state, and executeBindings clears
 * them and passes the pass on to the child and to each stub already inflated. setVariable stores
 * nothing, so a binding pass here only pushes work down to child bindings.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsatix.client.R;

public class LayoutPinDetailHeaderBinding extends ViewDataBinding {
    /**
     * Seven slots in all, 0 to 6; the include is declared as a child of the view in slot 0 and is
     * itself placed in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_pin_detail_content"},
            new int[] {1},
            new int[] {R.layout.layout_pin_detail_content});
        // Views that have an id but no expression are found by id and put at fixed slots 2 to 6;
        // the constructor casts these exact indices, so the numbers here and there must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_pin_detail_comment, 2);
        sViewsWithIds.put(R.id.vs_pin_detail_comments, 3);
        sViewsWithIds.put(R.id.bcl_comment_layout, 4);
        sViewsWithIds.put(R.id.vs_pin_detail_official, 5);
        sViewsWithIds.put(R.id.vs_pin_detail_empty, 6);
    }
    // views
    public final com.selsatix.client.view.BabymapCommentLayout bclCommentLayout;
    public final LinearLayout layoutPinDetailComment;
    public final LayoutPinDetailContentBinding layoutPinDetailContent;
    /**
     * The layout's root LinearLayout at slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.databinding.ViewStubProxy vsPinDetailComments;
    public final android.databinding.ViewStubProxy vsPinDetailEmpty;
    public final android.databinding.ViewStubProxy vsPinDetailOfficial;
    // list of changed variables
    private long mDirtyFlags = -1;
    public LayoutPinDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange treats as slot 0, the
        // included content binding.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns a 7-element array indexed as in the static
        // block; slot 1 comes back as the include's own binding object, not as a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bclCommentLayout = (com.selsatix.client.view.BabymapCommentLayout) bindings[4];
        this.layoutPinDetailComment = (LinearLayout) bindings[2];
        this.layoutPinDetailContent = (LayoutPinDetailContentBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag, which bind checked against this layout's marker string, is cleared here
        // before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.vsPinDetailComments = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        // Linking each proxy to this binding lets a layout inflated from the stub later be bound
        // under this parent; until inflation getBinding returns null, which executeBindings
        // checks.
        this.vsPinDetailComments.setContainingBinding(this);
        this.vsPinDetailEmpty = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.vsPinDetailEmpty.setContainingBinding(this);
        this.vsPinDetailOfficial = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.vsPinDetailOfficial.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first binding pass; without it nothing would be bound until some change
        // arrived.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are replaced by the full-invalidation
                // bit.
                mDirtyFlags = 0x4L;
        }
        // A full rebind of this header must also rebind the included layout, so the child is
        // invalidated here too.
        layoutPinDetailContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (layoutPinDetailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // variable 18 is accepted but not stored
        boolean variableSet = true;
        // Any other id is reported as not handled by returning false.
        if (variableId != 18) {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriendDistance(int friendDistance) {
    }
    public int getFriendDistance() {
        return 0;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included content binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPinDet((LayoutPinDetailContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPinDet(LayoutPinDetailContentBinding LayoutPinDet, int fieldId) {
        // Field id 0 from the child sets bit 0x1 and returns true so the base class schedules a
        // rebind of this header; other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means changes that arrive during the pass stay set
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include always exists, so it is flushed every time; each stub is flushed only once
        // it has been inflated and has a binding.
        layoutPinDetailContent.executePendingBindings();
        if (vsPinDetailComments.getBinding() != null) {
            vsPinDetailComments.getBinding().executePendingBindings();
        }
        if (vsPinDetailEmpty.getBinding() != null) {
            vsPinDetailEmpty.getBinding().executePendingBindings();
        }
        if (vsPinDetailOfficial.getBinding() != null) {
            vsPinDetailOfficial.getBinding().executePendingBindings();
        }
    }
    public static LayoutPinDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout resource; the cast relies on that
        // resource mapping to this class.
        return (LayoutPinDetailHeaderBinding)DataBindingUtil.<LayoutPinDetailHeaderBinding>inflate(inflater, R.layout.layout_pin_detail_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.layout_pin_detail_header, null, false), bindingComponent);
    }
    public static LayoutPinDetailHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; a view from any other layout
        // throws RuntimeException instead of being read through the wrong slots.
        if (!"layout/layout_pin_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinDetailHeaderBinding(bindingComponent, view);
    }
}
