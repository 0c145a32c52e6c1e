/*
 * Binds the comment count and a fragment to a comments section holding an empty-state view, a
 * count text and a more-comments view, and exposes the list layout found by id. Setters store the
 * value, set a dirty bit (0x1 for the count, 0x2 for the fragment) and request a rebind, while
 * invalidateAll sets 0x4. executeBindings copies and clears the flags, then recomputes the text
 * and both visibilities under the 0x5 mask and the click listener under the 0x6 mask, and applies
 * them to the views in that order. A click on the more-comments view reaches the fragment's
 * clickMoreComments through one reused OnClickListenerImpl.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;

public class LayoutPinDetailCommentsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list layout is found by its resource id rather than by a binding tag, and it lands in
     * slot 4 of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lv_pin_detail_comments, 4);
    }
    
    // views
    public final com.selsatix.client.view.ListLayout lvPinDetailComments;
    private final android.widget.LinearLayout container;
    private final android.widget.LinearLayout emptyCommentsView;
    private final android.widget.TextView commentsCountText;
    private final android.widget.LinearLayout moreCommentsView;
    // variables
    private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment mFragment;
    private int mCommentsCount;
    // bit flags of the bindings that need to be refreshed
    private long mDirtyFlags = -1L;
    
    // listeners
    private com.selsatix.client.databinding.LayoutPinDetailCommentsBinding.OnClickListenerImpl mMoreCommentsClickListener;

    public LayoutPinDetailCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 3 come from binding tags and have their tags cleared below, while slot
        // 4 is the list found through sViewsWithIds, so its tag is left alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lvPinDetailComments = (com.selsatix.client.view.ListLayout) bindings[4];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyCommentsView = (android.widget.LinearLayout) bindings[1];
        this.emptyCommentsView.setTag(null);
        this.commentsCountText = (android.widget.TextView) bindings[2];
        this.commentsCountText.setTag(null);
        this.moreCommentsView = (android.widget.LinearLayout) bindings[3];
        this.moreCommentsView.setTag(null);
        setRootTag(root);
        // With the initial 0x4 bit both masks match on the first pass; with count 0 and no
        // fragment the empty view shows, more comments is hidden and no click listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidation reruns every
                // step.
                mDirtyFlags = 0x4L;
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

            // Id 16 goes to setFragment and id 11 to setCommentsCount, and other ids return false.
            // The fragment cast lets null through, while the int cast throws on null.
            case 16 :
                setFragment((com.selsatix.client.activity.PinDetailActivity.PinDetailFragment) variable);
                break;
            case 11 :
                setCommentsCount((int) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new fragment changes the click listener but
            // leaves the text and visibilities as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.selsatix.client.activity.PinDetailActivity.PinDetailFragment getFragment() {
        return mFragment;
    }
    public void setCommentsCount(int commentsCount) {
        this.mCommentsCount = commentsCount;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so the listener step is skipped.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing together under the lock means a setter called during this pass
            // marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentsCount = mCommentsCount;
        com.selsatix.client.activity.PinDetailActivity.PinDetailFragment fragment = mFragment;
        boolean commentsCountGreaterThan3Boolean = false;
        com.selsatix.client.databinding.LayoutPinDetailCommentsBinding.OnClickListenerImpl EventHandlersAndroidViewViewOnClickListenerFragmentClickMoreCommentsAndroidViewViewAndroidVisibility = null;
        boolean commentsCountEqualsEmptyCommentEmptyCommentsView = false;
        int androidVisibilityMoreCommentsView = 0;
        java.lang.String commentsCountCommentsCount = null;
        int androidVisibilityEmptyCommentsView = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            commentsCountCommentsCount = java.lang.String.format(getRoot().getResources().getString(R.string.tv_pin_comment_count), commentsCount);
            // Both tests use the raw count: 4 or more shows more comments, and exactly 0 shows the
            // empty view. With 3 both views are hidden; with 0 only the empty view shows.
            commentsCountGreaterThan3Boolean = ((commentsCount) > (3));
            commentsCountEqualsEmptyCommentEmptyCommentsView = ((commentsCount) == (0));
            if ((dirtyFlags & 0x5L) != 0) {
                if(commentsCountGreaterThan3Boolean) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(commentsCountEqualsEmptyCommentEmptyCommentsView) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 0 is View.VISIBLE; a negative count matches neither test, so both views are GONE.
            androidVisibilityMoreCommentsView = ((commentsCountGreaterThan3Boolean) ? (0) : (android.view.View.GONE));
            androidVisibilityEmptyCommentsView = ((commentsCountEqualsEmptyCommentEmptyCommentsView) ? (0) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no fragment the local listener stays null, so the setOnClickListener call below
            // removes any earlier listener.
            if(fragment != null) {
                // read fragment.clickMoreComments(android.view.View)
                if (mMoreCommentsClickListener == null) {
                    // Created once and reused; later passes only swap the fragment it calls.
                    mMoreCommentsClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself here because the fragment was just checked
                // to be non-null.
                EventHandlersAndroidViewViewOnClickListenerFragmentClickMoreCommentsAndroidViewViewAndroidVisibility = mMoreCommentsClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibilities and the text are written together, and only when the count bit or
            // the invalidation bit is pending.
            this.emptyCommentsView.setVisibility(androidVisibilityEmptyCommentsView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentsCountText, commentsCountCommentsCount);
            this.moreCommentsView.setVisibility(androidVisibilityMoreCommentsView);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null argument clears the listener when the fragment was null.
            this.moreCommentsView.setOnClickListener(EventHandlersAndroidViewViewOnClickListenerFragmentClickMoreCommentsAndroidViewViewAndroidVisibility);
        }
    }
    public static LayoutPinDetailCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding it creates for
        // this layout.
        return  (LayoutPinDetailCommentsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pin_detail_comments, root, attachToRoot, bindingComponent);
    }
    public static LayoutPinDetailCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailCommentsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_pin_detail_comments, null, false), bindingComponent);
    }
    public static LayoutPinDetailCommentsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPinDetailCommentsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view must carry the tag of this layout
        if (!"layout/layout_pin_detail_comments_0".equals(view.getTag())) {
            // Thrown for any view whose tag is not this layout's root tag, including a view with
            // no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPinDetailCommentsBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the fragment it holds; executeBindings replaces the held fragment on
     * each pass that has one.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value;
        public OnClickListenerImpl setValue(com.selsatix.client.activity.PinDetailActivity.PinDetailFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view, here the more-comments view, is passed on to the fragment.
            this.value.clickMoreComments(arg0);
        }
    }
}
