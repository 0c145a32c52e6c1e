/*
 * Binds a pin detail header layout to a pin model and a friend distance, showing or hiding its
 * sections by the pin's post count. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind, and field changes reported by the observed pin set bits through onFieldChange.
 * executeBindings later takes and clears those bits under the object lock, recomputes only the
 * values whose inputs changed and applies them to the views. It then runs the pending bindings of
 * the three included layouts. Instances come from the static inflate and bind methods, which build
 * the view tree and map its views into the fields.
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
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.PinDetailDataBindingModel;

public class LayoutPinDetailHeaderBakBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutPinDetailCommentsBinding layoutPinDetailComments;
    public final LayoutPinDetailContentBakBinding layoutPinDetailContent;
    public final LayoutPinDetailEmptyBinding layoutPinDetailEmpty;
    /**
     * Forwarded to the included empty layout; when the pin has no posts it also decides whether
     * mboundView2 is shown.
     */
    private int mFriendDistance;
    /**
     * Pending-change bits: 8 for a replaced or wholly changed pin, 16 for friend distance, 64 for
     * pin field 30 and 128 for everything; 1, 2 and 4 mark changes in the included bindings. Bits
     * from 256 up are set only on the local copy inside executeBindings. Read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private PinDetailDataBindingModel mPin;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;

    public LayoutPinDetailHeaderBakBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Fills nine slots as laid out by sIncludes; index 0 is the root, and the included
        // bindings arrive already built at indices 6 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutPinDetailComments = (LayoutPinDetailCommentsBinding) bindings[7];
        this.layoutPinDetailContent = (LayoutPinDetailContentBakBinding) bindings[6];
        this.layoutPinDetailEmpty = (LayoutPinDetailEmptyBinding) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with the single all-dirty bit 128 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Bit 128 falls inside every mask tested in executeBindings, so the next pass recomputes every
     * value; the invalidation is passed to each included binding before the rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.layoutPinDetailContent.invalidateAll();
        this.layoutPinDetailComments.invalidateAll();
        this.layoutPinDetailEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of the three included ones still has changes waiting; only
     * its own flags need the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutPinDetailContent.hasPendingBindings()) {
            return true;
        }
        if (this.layoutPinDetailComments.hasPendingBindings()) {
            return true;
        }
        if (this.layoutPinDetailEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 18 must be an Integer, since null fails on unboxing and another
     * type fails the cast, while 27 takes a pin model or null. Unknown ids return false so the
     * caller knows nothing was set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                break;
            case 18:
                this.setFriendDistance(((Integer) variable).intValue());
                break;
            case 27:
                this.setPin((PinDetailDataBindingModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setCommentsCount(int CommentsCount) {
    }

    public int getCommentsCount() {
        return 0;
    }

    /**
     * Only records the value and bit 16, notifies observers of property 18 and schedules a rebind;
     * the views change later in executeBindings.
     */
    public void setFriendDistance(int FriendDistance) {
        this.mFriendDistance = FriendDistance;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    public int getFriendDistance() {
        return this.mFriendDistance;
    }

    /**
     * Moves the observation in slot 3 to the new pin so its later field changes arrive through
     * onFieldChange, then sets bit 8. A null pin is allowed and is bound as zero posts.
     */
    public void setPin(PinDetailDataBindingModel Pin) {
        this.updateRegistration(3, Pin);
        this.mPin = Pin;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public PinDetailDataBindingModel getPin() {
        return this.mPin;
    }

    /**
     * Dispatches a change from an observed object by its registration slot: 0 empty layout, 1
     * comments, 2 content, 3 pin. Returning true tells the framework a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutPinDet((LayoutPinDetailEmptyBinding) object, fieldId);
            case 1:
                return this.onChangeLayoutPinDet1((LayoutPinDetailCommentsBinding) object, fieldId);
            case 2:
                return this.onChangeLayoutPinDet2((LayoutPinDetailContentBakBinding) object, fieldId);
            case 3:
                return this.onChangePin((PinDetailDataBindingModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 stands for a change of the whole object and sets bit 1; the comments and content
     * handlers below do the same with bits 2 and 4. None of these bits is tested in
     * executeBindings, which runs the included bindings on every pass anyway.
     */
    private boolean onChangeLayoutPinDet(LayoutPinDetailEmptyBinding LayoutPinDetailEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLayoutPinDet1(LayoutPinDetailCommentsBinding LayoutPinDetailComments, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLayoutPinDet2(LayoutPinDetailContentBakBinding LayoutPinDetailContent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-pin change sets bit 8 as setPin does; field 30 sets bit 64, which lies inside masks
     * 200 and 216, so the post count is read again.
     */
    private boolean onChangePin(PinDetailDataBindingModel Pin, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 30:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Works on a snapshot of the flags, cleared under the lock, so a change that lands during
     * binding sets fresh bits and causes another pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int friendDistance = this.mFriendDistance;
        PinDetailDataBindingModel pin = this.mPin;

        int pinPostCount = 0;
        boolean pinPostCountEq0 = false;
        int view4PostCount = 0;
        int view2PostCount = 0;
        int view2FriendVisibility = 0;
        String joinStr4 = null;
        // 216 is 128|64|16|8, so any pin change, a friend distance change or full invalidation
        // enters here. A null pin leaves pinPostCount at 0.
        if ((216L & dirtyFlags) != 0L) {
            if (pin != null) {
                pinPostCount = pin.getPostPinsCount();
            }
            pinPostCountEq0 = pinPostCount == 0;
            // 200 leaves out 16, so a change of friend distance alone skips the post text and
            // mboundView4.
            if ((200L & dirtyFlags) != 0L) {
                dirtyFlags |= pinPostCountEq0 ? 512L : 256L;
            }
            if ((216L & dirtyFlags) != 0L) {
                // Bit 2048 marks that the friend distance check is needed, which happens only when
                // there are no posts.
                dirtyFlags |= pinPostCountEq0 ? 2048L : 1024L;
            }
            if ((200L & dirtyFlags) != 0L) {
                // 8 is View.GONE and 0 is View.VISIBLE, so mboundView4 is hidden when the pin has
                // no posts.
                view4PostCount = pinPostCountEq0 ? 8 : 0;
            }
            if ((200L & dirtyFlags) != 0L) {
                // The resource string is used as a format pattern; with 3 posts its placeholder is
                // filled with 3.
                joinStr4 = String.format(getRoot().getResources().getString(R.string.tv_pin_post_count),
                        Integer.valueOf(pinPostCount));
            }
        }
        // Example: no posts and distance 1 give 0, visible; distance 2 gives 8, hidden. When the
        // pin has posts this block is skipped.
        if ((2048L & dirtyFlags) != 0L) {
            boolean friendDistanceLe1 = friendDistance <= 1;
            if ((2048L & dirtyFlags) != 0L) {
                dirtyFlags |= friendDistanceLe1 ? 8192L : 4096L;
            }
            view2FriendVisibility = friendDistanceLe1 ? 0 : 8;
        }
        // Without posts, mboundView2 is shown only to close friends; with posts it is hidden
        if ((216L & dirtyFlags) != 0L) {
            view2PostCount = pinPostCountEq0 ? view2FriendVisibility : 8;
        }
        // 144 is 128|16, so only a distance change or full invalidation pushes the distance into
        // the empty layout.
        if ((144L & dirtyFlags) != 0L) {
            this.layoutPinDetailEmpty.setFriendDistance(friendDistance);
        }
        if ((216L & dirtyFlags) != 0L) {
            this.mboundView2.setVisibility(view2PostCount);
        }
        if ((200L & dirtyFlags) != 0L) {
            this.mboundView4.setVisibility(view4PostCount);
            TextViewBindingAdapter.setText(this.mboundView5, joinStr4);
        }
        // The included bindings run on every pass, whatever bits were set above.
        this.layoutPinDetailContent.executePendingBindings();
        this.layoutPinDetailComments.executePendingBindings();
        this.layoutPinDetailEmpty.executePendingBindings();
    }

    /**
     * Inflates into the given parent through DataBindingUtil, which builds and returns the
     * binding.
     */
    public static LayoutPinDetailHeaderBakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPinDetailHeaderBakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutPinDetailHeaderBakBinding) DataBindingUtil.<LayoutPinDetailHeaderBakBinding>inflate(inflater, R.layout.layout_pin_detail_header_bak, root, attachToRoot, bindingComponent);
    }

    public static LayoutPinDetailHeaderBakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and hands the root to bind, which checks its tag.
     */
    public static LayoutPinDetailHeaderBakBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_pin_detail_header_bak, null, false), bindingComponent);
    }

    public static LayoutPinDetailHeaderBakBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's marker, including a null tag, is rejected with a
     * RuntimeException.
     */
    public static LayoutPinDetailHeaderBakBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_pin_detail_header_bak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LayoutPinDetailHeaderBakBinding(bindingComponent, view);
        }
    }

    static {
        // Nine binding slots: view 3 holds the empty layout at index 8, and view 1 holds content
        // and comments at 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[]{"layout_pin_detail_empty"}, new int[]{8}, new int[]{R.layout.layout_pin_detail_empty});
        sIncludes.setIncludes(1, new String[]{"layout_pin_detail_content_bak", "layout_pin_detail_comments"}, new int[]{6, 7}, new int[]{R.layout.layout_pin_detail_content_bak, R.layout.layout_pin_detail_comments});
        sViewsWithIds = null;
    }
}
