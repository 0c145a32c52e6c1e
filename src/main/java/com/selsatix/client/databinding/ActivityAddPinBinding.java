/*
 * Binds the add-pin screen layout to three variables: an EventHandler, an AddPinActivity and an
 * int friend distance. It sets click listeners and one text colour on views found once in the
 * constructor through mapBindings. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes a copy of those bits, clears them, and
 * recomputes only the outputs whose bits are set. The static inflate and bind methods are the
 * entry points, and bind rejects any root whose tag does not name this layout.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.activity.AddPinActivity;
import com.selsatix.client.listener.EventHandler;

public class ActivityAddPinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, covering slots 5 to 13; slots 0 to 4 are
     * tagged views, and the constructor clears each one's tag after lookup.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_pin_content, 5);
        sViewsWithIds.put(R.id.gv_add_pin_image, 6);
        sViewsWithIds.put(R.id.layout_add_pin_loc, 7);
        sViewsWithIds.put(R.id.tv_add_pin_loc, 8);
        sViewsWithIds.put(R.id.layout_pin_board, 9);
        sViewsWithIds.put(R.id.lv_add_pin_board, 10);
        sViewsWithIds.put(R.id.layout_input_emoji, 11);
        sViewsWithIds.put(R.id.tv_input_emoji, 12);
        sViewsWithIds.put(R.id.bej_add_pin_emoji, 13);
    }
    public final com.selsatix.client.view.BabymapEmojiView bejAddPinEmoji;
    public final android.widget.EditText edPinContent;
    public final com.selsatix.client.view.FixedHeightGridView gvAddPinImage;
    public final android.widget.LinearLayout layoutAddPinLoc;
    public final android.widget.LinearLayout layoutInputEmoji;
    public final android.widget.LinearLayout layoutPinAddBoard;
    public final android.widget.FrameLayout layoutPinBoard;
    public final com.selsatix.client.view.FixedHeightListView lvAddPinBoard;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.RelativeLayout mboundView3;
    public final android.widget.TextView tvAddPinLoc;
    public final android.widget.CheckedTextView tvInputEmoji;
    public final android.widget.TextView tvPrivacyLevelText;
    // variables
    private AddPinActivity mActivity;
    private EventHandler mEvent;
    private int mFriendDistance;
    // listeners
    private OnClickListenerImpl2 mAndroidViewViewOnClickListenerViewViewOnClickListener;
    private OnClickListenerImpl1 mEventClickAddBoardAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventClickAddPoiLocationAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks event, 0x2 friend distance, 0x4 activity and 0x8 a full refresh; the initial
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddPinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots cover indices 0 to 13, filled from tagged views and from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bejAddPinEmoji = (com.selsatix.client.view.BabymapEmojiView) bindings[13];
        this.edPinContent = (android.widget.EditText) bindings[5];
        this.gvAddPinImage = (com.selsatix.client.view.FixedHeightGridView) bindings[6];
        this.layoutAddPinLoc = (android.widget.LinearLayout) bindings[7];
        this.layoutInputEmoji = (android.widget.LinearLayout) bindings[11];
        this.layoutPinAddBoard = (android.widget.LinearLayout) bindings[4];
        this.layoutPinAddBoard.setTag(null);
        this.layoutPinBoard = (android.widget.FrameLayout) bindings[9];
        this.lvAddPinBoard = (com.selsatix.client.view.FixedHeightListView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAddPinLoc = (android.widget.TextView) bindings[8];
        this.tvInputEmoji = (android.widget.CheckedTextView) bindings[12];
        this.tvPrivacyLevelText = (android.widget.TextView) bindings[2];
        this.tvPrivacyLevelText.setTag(null);
        setRootTag(root);
        // The 0x8 bit lies inside every mask tested in executeBindings, so the first pass applies
        // all three listeners and the colour even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one a setter left after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids this binding does not handle return false. A value of the wrong type throws
        // ClassCastException, and null for id 18 throws NullPointerException when unboxed to int.
        switch(variableId) {
            case 1 :
                setActivity((AddPinActivity) variable);
                break;
            case 15 :
                setEvent((EventHandler) variable);
                break;
            case 18 :
                setFriendDistance((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(EventHandler Event) {
        this.mEvent = Event;
        // The bit is set under the same lock executeBindings uses to take the flags, so a change
        // made during a pass is kept for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public EventHandler getEvent() {
        return mEvent;
    }
    public void setFriendDistance(int FriendDistance) {
        this.mFriendDistance = FriendDistance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public int getFriendDistance() {
        return mFriendDistance;
    }
    public void setActivity(AddPinActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AddPinActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock gives this pass a fixed set of bits, while
        // setters may queue the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int eventFriendDistanceInt2ColorLineCommentsBottomInt0ColorTextGrayColor = 0;
        android.view.View.OnClickListener eventClickAddPoiLocationAndroidViewViewOnClickListener = null;
        com.selsatix.client.listener.EventHandler event = mEvent;
        int friendDistance = mFriendDistance;
        boolean eventFriendDistanceInt2Boolean = false;
        android.view.View.OnClickListener eventClickAddBoardAndroidViewViewOnClickListener = null;
        com.selsatix.client.activity.AddPinActivity activity = mActivity;
        android.view.View.OnClickListener activityClickPrivacyLevelAndroidViewViewOnClickListener = null;

        // Mask 0x9 is the event bit plus the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null event both listener locals stay null, so the two views below end up
                // with no click listener.
                if (event != null) {
                    // read event::clickAddPoiLocation
                    if (mEventClickAddPoiLocationAndroidViewViewOnClickListener == null) {
                        mEventClickAddPoiLocationAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The listener object is created once and reused; setValue only swaps the
                    // handler it forwards to.
                    eventClickAddPoiLocationAndroidViewViewOnClickListener = mEventClickAddPoiLocationAndroidViewViewOnClickListener.setValue(event);
                    // read event::clickAddBoard
                    if (mEventClickAddBoardAndroidViewViewOnClickListener == null) {
                        mEventClickAddBoardAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    eventClickAddBoardAndroidViewViewOnClickListener = mEventClickAddBoardAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // Mask 0xa is the distance bit plus the full-refresh bit. For example, a distance of 2 or
        // more picks line_comments_bottom, while 1, 0 or a negative value picks text_gray_color,
        // both resolved through the root view.
        if ((dirtyFlags & 0xaL) != 0) {



                // read friendDistance >= 2
                eventFriendDistanceInt2Boolean = (friendDistance) >= (2);
            if((dirtyFlags & 0xaL) != 0) {
                if(eventFriendDistanceInt2Boolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read friendDistance >= 2 ? @color/line_comments_bottom : @color/text_gray_color
                eventFriendDistanceInt2ColorLineCommentsBottomInt0ColorTextGrayColor = eventFriendDistanceInt2Boolean ? DynamicUtil.getColorFromResource(getRoot(), R.color.line_comments_bottom) : DynamicUtil.getColorFromResource(getRoot(), R.color.text_gray_color);
        }
        // Mask 0xc is the activity bit plus the full-refresh bit; only this listener reads the
        // activity, while the other two read the event.
        if ((dirtyFlags & 0xcL) != 0) {



                if (activity != null) {
                    // read activity::clickPrivacyLevel
                    if (mAndroidViewViewOnClickListenerViewViewOnClickListener == null) {
                        mAndroidViewViewOnClickListenerViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    activityClickPrivacyLevelAndroidViewViewOnClickListener = mAndroidViewViewOnClickListenerViewViewOnClickListener.setValue(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Views are updated only after every value is computed; a null listener here removes
            // any earlier one.
            this.layoutPinAddBoard.setOnClickListener(eventClickAddBoardAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(eventClickAddPoiLocationAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(activityClickPrivacyLevelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only when the distance or full-refresh bit is set, so calling setEvent alone
            // leaves the text colour untouched.
            this.tvPrivacyLevelText.setTextColor(eventFriendDistanceInt2ColorLineCommentsBottomInt0ColorTextGrayColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventHandler value;
        public OnClickListenerImpl setValue(EventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the listener, rather than install one with nothing to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler stored by the last setValue.
            this.value.clickAddPoiLocation(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EventHandler value;
        public OnClickListenerImpl1 setValue(EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the listener above, but calls clickAddBoard.
            this.value.clickAddBoard(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AddPinActivity value;
        public OnClickListenerImpl2 setValue(AddPinActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls clickPrivacyLevel on the activity rather than on the event handler.
            this.value.clickPrivacyLevel(arg0); 
        }
    }
    public static ActivityAddPinBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddPinBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivityAddPinBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selsatix.client.R.layout.activity_add_pin, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddPinBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddPinBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(com.selsatix.client.R.layout.activity_add_pin, null, false), bindingComponent);
    }
    public static ActivityAddPinBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddPinBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException that shows the tag found.
        if (!"layout/activity_add_pin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPinBinding(bindingComponent, view);
    }
}
