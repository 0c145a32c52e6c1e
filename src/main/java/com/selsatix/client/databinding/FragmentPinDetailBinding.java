/*
 * Maps this pin detail layout's root, its swipe-refresh list, its pin menu and its comment view
 * onto typed fields, and holds an event handler variable that no view reads. Bindings come from an
 * inflate overload or from bind, which checks the root's layout tag before running the
 * constructor. The constructor fills the fields from one array of views and calls invalidateAll.
 * setEvent raises a dirty bit and asks for a rebind, and executeBindings takes and zeroes the bits
 * under the object's lock.
 */
package com.selsatix.client.databinding;

import com.selsatix.client.R;

/**
 * A pin's detail: the list that carries the detail header, the comment box and the pin menu.
 * The event variable is held for the fragment; no view here reads it, the fragment sets the
 * menu's and the comment box's listeners itself.
 */
public class FragmentPinDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so the
        // three ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_pin_detail, 1);
        sViewsWithIds.put(R.id.bpm_pin_menu, 2);
        sViewsWithIds.put(R.id.bcv_comments_edit, 3);
    }
    // views
    public final com.selsatix.client.view.BabymapCommentView bcvCommentsEdit;
    public final com.selsatix.client.view.BabymapPinMenuView bpmPinMenu;
    /**
     * The root sits in slot 0 with no id entry; it is held so its plain tag can be cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView rvPinDetail;
    // variables
    private com.selsatix.client.listener.EventHandler mEvent;

    public FragmentPinDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count, the root plus three id'd views; if the layout puts a view of
        // another class under one of these ids, its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bcvCommentsEdit = (com.selsatix.client.view.BabymapCommentView) bindings[3];
        this.bpmPinMenu = (com.selsatix.client.view.BabymapPinMenuView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the layout marker gone from the root's plain tag, a later bind call on this same
        // root no longer matches and throws.
        this.mboundView0.setTag(null);
        this.rvPinDetail = (com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView) bindings[1];
        setRootTag(root);
        // Field initializers run before this body, so this call overwrites the all-ones start
        // value of the flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no variable behind it and means rebind everything; the event
                // bit 0x1 starts clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set, and stays so until executeBindings runs.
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
            // 15 is "event". Other ids are refused with false.
            case 15 :
                // A value that is not an EventHandler makes this cast throw ClassCastException.
                setEvent((com.selsatix.client.listener.EventHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is stored as is. Example: with the flags at 0x2 after construction, this call leaves
     * them at 0x3 until the next pass.
     */
    public void setEvent(com.selsatix.client.listener.EventHandler Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of id 15, the id setVariable maps to this setter, that the value
        // changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Returns null until an event has been set.
     */
    public com.selsatix.client.listener.EventHandler getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the super call passes 0, so nothing here is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one lock keeps a bit raised by a setter after the
            // copy for the next pass.
            mDirtyFlags = 0;
        }
        // event drives no view; the pass only clears the flags.
    }

    public static FragmentPinDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPinDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library looks up the binding for this layout id and returns it cast to this class.
        return (FragmentPinDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pin_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentPinDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPinDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on bind, so the root must carry this
        // layout's tag.
        return bind(inflater.inflate(R.layout.fragment_pin_detail, null, false), bindingComponent);
    }

    public static FragmentPinDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPinDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws a RuntimeException that names it; a null view fails
        // earlier at getTag with NullPointerException.
        if (!"layout/fragment_pin_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPinDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
