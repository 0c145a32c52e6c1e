/*
 * Binds a pin card to a PinModel and keeps an included check layout and two view stubs in step
 * with it. The constructor maps ten views, wraps both ViewStubs in proxies and invalidates both
 * itself and the included binding. setPin raises bit 0x2, and a change reported by the included
 * binding raises 0x1. executeBindings uses the pin type to choose the title text: the summary when
 * the type is null or PRIVATE, the title otherwise. Each pass also flushes the pending bindings of
 * the include and of any inflated stub, and mDirtyFlags is guarded by the instance lock.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.selsatix.client.R;

public class ItemPinCardBinding extends ViewDataBinding {

    /**
     * Declares that the view in slot 2 (vsItemPinSelect) holds the included layout_pin_check,
     * whose own binding lands in slot 3 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id fill slots 4 to 9, including the two ViewStubs.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"layout_pin_check"}, new int[]{3}, new int[]{R.layout.layout_pin_check});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_item_pin, 4);
        sViewsWithIds.put(R.id.layout_item_pin_image, 5);
        sViewsWithIds.put(R.id.iv_item_pin_image, 6);
        sViewsWithIds.put(R.id.layout_item_pin_info, 7);
        sViewsWithIds.put(R.id.vs_pin_private_info, 8);
        sViewsWithIds.put(R.id.vs_pin_official_info, 9);
    }

    // views
    public final android.support.v7.widget.CardView cardItemPin;
    public final com.selsatix.client.view.SelectableRoundedImageView ivItemPinImage;
    public final android.widget.FrameLayout layoutItemPinImage;
    public final android.widget.RelativeLayout layoutItemPinInfo;
    /**
     * Binding of the included layout. Its changes reach this card through onFieldChange with local
     * field id 0.
     */
    public final LayoutPinCheckBinding layoutPinCheck;
    private final android.widget.RelativeLayout layoutRoot;
    public final android.widget.TextView tvItemPinTitle;
    public final android.widget.RelativeLayout vsItemPinSelect;
    /**
     * getBinding() on this proxy stays null until the stub has been inflated.
     */
    public final android.databinding.ViewStubProxy vsPinOfficialInfo;
    public final android.databinding.ViewStubProxy vsPinPrivateInfo;
    // variables
    private com.selsatix.client.model.PinModel mPin;
    // runtime flag: 0x1 included layout changed, 0x2 pin changed, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed up is the count of observed local fields, the included binding, and 10 is the
     * size of the bindings array.
     */
    public ItemPinCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cardItemPin = (android.support.v7.widget.CardView) bindings[4];
        this.ivItemPinImage = (com.selsatix.client.view.SelectableRoundedImageView) bindings[6];
        this.layoutItemPinImage = (android.widget.FrameLayout) bindings[5];
        this.layoutItemPinInfo = (android.widget.RelativeLayout) bindings[7];
        this.layoutPinCheck = (LayoutPinCheckBinding) bindings[3];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvItemPinTitle = (android.widget.TextView) bindings[1];
        this.tvItemPinTitle.setTag(null);
        this.vsItemPinSelect = (android.widget.RelativeLayout) bindings[2];
        this.vsItemPinSelect.setTag(null);
        // Each stub is wrapped and given this as its containing binding, so a layout later
        // inflated from it is tied to this card.
        this.vsPinOfficialInfo = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.vsPinOfficialInfo.setContainingBinding(this);
        this.vsPinPrivateInfo = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.vsPinPrivateInfo.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates the included binding, so a full refresh reaches its views and not only the
     * card title.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutPinCheck.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this card or the included binding is dirty; the stub bindings are
     * not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPinCheck.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 27 is the only variable id accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setPin((com.selsatix.client.model.PinModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null pin is accepted. The next pass then treats the pin type as null, takes the summary
     * branch, finds no pin to read from and sets the title to null.
     */
    public void setPin(com.selsatix.client.model.PinModel Pin) {
        this.mPin = Pin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public com.selsatix.client.model.PinModel getPin() {
        return mPin;
    }

    /**
     * Local field id 0 is the included layoutPinCheck, the only observed field; every other id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutPinCheck((LayoutPinCheckBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the included binding counts. It marks bit 0x1 and returns true, while
     * other field ids return false.
     */
    private boolean onChangeLayoutPinCheck(LayoutPinCheckBinding LayoutPinCheck, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so setters that run during this
        // pass trigger a later one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsatix.client.model.PinModel Pin = mPin;
        com.selsatix.client.model.library.PinForHomeModel.PinTypeEnum PinPinType = null;
        boolean pinTypeIsNull = false;
        java.lang.String pinTypeName = null;
        boolean pinTypeNameIsPrivate = false;
        boolean pinTypeNullOrPrivate = false;
        java.lang.String pinTitle = null;
        java.lang.String pinSummary = null;
        java.lang.String tvItemPinTitleText = null;

        // Mask 0x6 means a new pin or invalidate-all. A change only from the include (0x1) skips
        // the title work and just flushes the include further down.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Pin != null) {
                // read Pin.pinType
                PinPinType = Pin.getPinType();
            }
            // read Pin.pinType == null
            pinTypeIsNull = PinPinType == null;
            // 0x10 marks a null pin type, and 0x8 marks a non-null type whose name still has to be
            // compared.
            if ((dirtyFlags & 0x6L) != 0) {
                if (pinTypeIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Runs only for a non-null type, so name() is never reached on null.
        if ((dirtyFlags & 0x8L) != 0) {
            if (PinPinType != null) {
                // read Pin.pinType.name()
                pinTypeName = PinPinType.name();
            }
            // read PinTypeEnum.PRIVATE.name().equals(Pin.pinType.name())
            pinTypeNameIsPrivate = com.selsatix.client.model.library.PinForHomeModel.PinTypeEnum.PRIVATE.name().equals(pinTypeName);
        }

        // Example: type PRIVATE gives the name "PRIVATE", which equals PRIVATE.name(), so the flag
        // becomes true and bit 0x40 is set; any other non-null type sets 0x20.
        if ((dirtyFlags & 0x6L) != 0) {
            // read (Pin.pinType == null) || PRIVATE
            if (pinTypeIsNull) {
                pinTypeNullOrPrivate = true;
            } else {
                pinTypeNullOrPrivate = pinTypeNameIsPrivate;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (pinTypeNullOrPrivate) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // The title is read only when the title branch (0x20) was chosen.
        if ((dirtyFlags & 0x20L) != 0 && Pin != null) {
            // read Pin.title
            pinTitle = Pin.getTitle();
        }

        // The summary is read only for a null or PRIVATE type (0x40). With a null pin neither read
        // happens and the text stays null.
        if ((dirtyFlags & 0x40L) != 0 && Pin != null) {
            // read Pin.pinSummary
            pinSummary = Pin.getPinSummary();
        }

        // Makes the same choice the flags recorded: the summary for a null or PRIVATE type, the
        // title for every other type.
        if ((dirtyFlags & 0x6L) != 0) {
            if (pinTypeNullOrPrivate) {
                tvItemPinTitleText = pinSummary;
            } else {
                tvItemPinTitleText = pinTitle;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPinTitle, tvItemPinTitleText);
        }
        // Runs on every pass, including one started only by bit 0x1, so the included views are
        // updated together with the card.
        this.layoutPinCheck.executePendingBindings();
        // A stub that has not been inflated has no binding yet and is skipped.
        if (this.vsPinOfficialInfo.getBinding() != null) {
            this.vsPinOfficialInfo.getBinding().executePendingBindings();
        }
        if (this.vsPinPrivateInfo.getBinding() != null) {
            this.vsPinPrivateInfo.getBinding().executePendingBindings();
        }
    }

    /**
     * Uses the default binding component and optionally inflates into a parent.
     */
    public static ItemPinCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPinCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPinCardBinding>inflate(inflater, R.layout.item_pin_card, root, attachToRoot, bindingComponent);
    }
    public static ItemPinCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPinCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds the result through bind.
        return bind(inflater.inflate(R.layout.item_pin_card, null, false), bindingComponent);
    }
    public static ItemPinCardBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPinCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag, reporting the tag it found.
        if (!"layout/item_pin_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPinCardBinding(bindingComponent, view);
    }
}
