package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;

/**
 * Binds activity_image_share to four variables: the shown image's URL, the author's name, the
 * creation time and the pin text. Each variable owns one dirty bit (imageUrl 0x1, author 0x2,
 * createTime 0x4, pinContent 0x8), and 0x10 means rebind everything. So the masks 0x11, 0x12,
 * 0x14 and 0x18 each read as "this variable changed, or a full rebind".
 */
public class ActivityImageShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and stored in slots 5 to 8. Slots 0
        // to 4 are the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_share_content, 5);
        sViewsWithIds.put(R.id.layout_share_content_detail, 6);
        sViewsWithIds.put(R.id.layout_share_content_logo, 7);
        sViewsWithIds.put(R.id.tab_share_thumbnail, 8);
    }
    public final com.selsatix.client.view.LoadingTouchImageView ivShareImage;
    public final android.widget.LinearLayout layoutShareContent;
    public final android.widget.FrameLayout layoutShareContentDetail;
    public final android.widget.LinearLayout layoutShareContentLogo;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.support.design.widget.TabLayout tabShareThumbnail;
    // variables
    private String mImageUrl;
    private String mAuthor;
    private long mCreateTime;
    private String mPinContent;
    /**
     * Every bit is set from the start, so the binding counts as pending even before invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityImageShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is one more than the highest slot, 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivShareImage = (com.selsatix.client.view.LoadingTouchImageView) bindings[1];
        this.ivShareImage.setTag(null);
        this.layoutShareContent = (android.widget.LinearLayout) bindings[5];
        this.layoutShareContentDetail = (android.widget.FrameLayout) bindings[6];
        this.layoutShareContentLogo = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tabShareThumbnail = (android.support.design.widget.TabLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Ids 2, 13, 20 and 28 are the same ids the setters send to notifyPropertyChanged. Any other
     * id returns false. For 13 the cast unboxes, so a null or non-Long value throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setAuthor((String) variable);
                break;
            case 13 :
                setCreateTime((long) variable);
                break;
            case 20 :
                setImageUrl((String) variable);
                break;
            case 28 :
                setPinContent((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }
    public void setAuthor(String Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public String getAuthor() {
        return mAuthor;
    }
    public void setCreateTime(long CreateTime) {
        this.mCreateTime = CreateTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public long getCreateTime() {
        return mCreateTime;
    }
    public void setPinContent(String PinContent) {
        this.mPinContent = PinContent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getPinContent() {
        return mPinContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        String author = mAuthor;
        long createTime = mCreateTime;
        String createTimeText = null;
        String pinContent = mPinContent;

        if ((dirtyFlags & 0x14L) != 0) {

                // read createTime, through the long to String conversion
                createTimeText = BabymapDataBindingAdapter.convertReleaseTime(createTime);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The zoomable image loads the URL and fits it to the screen.
            BabymapDataBindingAdapter.loadZoomImage(this.ivShareImage, imageUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, author);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, createTimeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, pinContent);
        }
    }
    public static ActivityImageShareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageShareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityImageShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_image_share, root, attachToRoot, bindingComponent);
    }
    public static ActivityImageShareBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageShareBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_image_share, null, false), bindingComponent);
    }
    public static ActivityImageShareBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageShareBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the root tag of activity_image_share.
        if (!"layout/activity_image_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageShareBinding(bindingComponent, view);
    }
}
