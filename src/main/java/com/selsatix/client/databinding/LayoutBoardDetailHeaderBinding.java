/*
 * Binds a board-detail header layout to a board model and a fragment, filling in the author's name
 * and avatar, the pin count, the privacy label, a friend-distance label, a help view and a
 * same-board section. Setters and model change callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock, works out every value
 * only for the bits that are set, and pushes the results onto the views. Click handling on the
 * help view goes through one reused OnClickListenerImpl that forwards to the fragment.
 */
package com.selsatix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.BoardDetailActivity;
import com.selsatix.client.model.BoardDetailDataBindingModel;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.FriendHasSameBoardModel;
import com.selsatix.client.utils.babymap.BabymapDataBindingAdapter;
import com.selsatix.client.view.CircleImageView;

import java.util.List;

/**
 * Holds the ten views of the header and the two bound variables; board is watched for changes,
 * boardDetail is only read when bindings run.
 */
public class LayoutBoardDetailHeaderBinding extends ViewDataBinding {
    
    /**
     * The layout has no included sub-layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views located by resource id rather than by binding tag, mapped to their slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by id and lands in slot 9, the only slot whose view keeps its tag in
        // the constructor.
        sViewsWithIds.put(R.id.rv_same_board, 9);
    }
    // views
    public final RecyclerView rvSameBoard;
    public final LinearLayout layoutBoardDetailHeader;
    private final CircleImageView authorImageView;
    public final TextView tvBoardAuthor;
    private final TextView friendDistanceView;
    private final TextView helpView;
    public final TextView tvBoardPinCount;
    public final TextView tvBoardPrivacy;
    private final LinearLayout sameBoardLayout;
    private final TextView sameBoardCountView;
    // variables
    private BoardDetailDataBindingModel mBoard;
    private BoardDetailActivity.BoardDetailFragment mBoardDetail;
    // listeners
    private OnClickListenerImpl mBoardDetailClickListener;

    /**
     * The value 1 passed to super is the number of observable fields tracked; board is the only
     * one, registered at local id 0 in setBoard.
     */
    public LayoutBoardDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills a ten-slot array; each slot index matches
        // the cast and field below, so reordering the layout without changing these indexes would
        // give wrong casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutBoardDetailHeader = (LinearLayout) bindings[0];
        // Each view's tag is cleared after lookup so the tag is only used to find the views;
        // rvSameBoard keeps its own because it was found by id.
        this.layoutBoardDetailHeader.setTag(null);
        this.authorImageView = (CircleImageView) bindings[1];
        this.authorImageView.setTag(null);
        this.friendDistanceView = (TextView) bindings[3];
        this.friendDistanceView.setTag(null);
        this.helpView = (TextView) bindings[4];
        this.helpView.setTag(null);
        this.sameBoardLayout = (LinearLayout) bindings[7];
        this.sameBoardLayout.setTag(null);
        this.sameBoardCountView = (TextView) bindings[8];
        this.sameBoardCountView.setTag(null);
        this.rvSameBoard = (RecyclerView) bindings[9];
        this.tvBoardAuthor = (TextView) bindings[2];
        this.tvBoardAuthor.setTag(null);
        this.tvBoardPinCount = (TextView) bindings[5];
        this.tvBoardPinCount.setTag(null);
        this.tvBoardPrivacy = (TextView) bindings[6];
        this.tvBoardPrivacy.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning 0x8 replaces any earlier bits; 0x8 alone satisfies every mask
                    // tested in executeBindings (0x9, 0xa, 0xd), so every branch runs.
                    mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised only by a model field change, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 4 is board and 5 is boardDetail; any other id is left alone and reported
            // as not set so the caller can tell.
            switch(variableId) {
                case 4 :
                    setBoard((BoardDetailDataBindingModel) variable);
                    break;
                case 5 :
                    setBoardDetail((BoardDetailActivity.BoardDetailFragment) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setBoard(BoardDetailDataBindingModel Board) {
        // Registering at local id 0 moves the change listener from the old board to the new one,
        // which is why onFieldChange only handles id 0.
        updateRegistration(0, Board);
        this.mBoard = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is only scheduled here; views change later in executeBindings, not during
        // this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public BoardDetailDataBindingModel getBoard() {
        return mBoard;
    }
    public void setBoardDetail(BoardDetailActivity.BoardDetailFragment BoardDetail) {
        // boardDetail is not registered for changes, so only calling this setter again refreshes
        // the click listener.
        this.mBoardDetail = BoardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public BoardDetailActivity.BoardDetailFragment getBoardDetail() {
        return mBoardDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoard((BoardDetailDataBindingModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole board dirty like a new board; field 31 sets only 0x4, which
     * reaches the privacy label through the 0xd mask; any other field id is ignored and returns
     * false, so no rebind follows.
     */
    private boolean onChangeBoard(BoardDetailDataBindingModel Board, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change arriving while bindings
        // run sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boardIsHelpBoardVisibility = 0;
        boolean friendDistanceZero = false;
        String authorName = null;
        String imageUrl = null;
        boolean boardPrivacyLevelPrivate = false;
        String friendDistanceText = null;
        String boardPrivacyText = null;
        String degreePrivacyText = null;
        int sameBoardListVisibility = 0;
        boolean boardIsHelpBoard = false;
        boolean boardPrivacyLevelNull = false;
        int sameBoardListSize = 0;
        View.OnClickListener boardDetailOnClickListenerImpl = null;
        int sameBoardLayoutVisibility = 0;
        String boardTotalPinsWithFormat = null;
        String tvSameBoardCountText = null;
        boolean friendDistanceTwo = false;
        BoardDetailModel.PrivacyLevelEnum boardPrivacyLevel = null;
        String publicPrivacyText = null;
        List<FriendHasSameBoardModel> boardFriendsHasSameBoard = null;
        BoardDetailDataBindingModel board = mBoard;
        int boardTotalPins = 0;
        int friendDistanceViewVisibility = 0;
        int boardFriendDistance = 0;
        String privatePrivacyText = null;
        BoardDetailActivity.BoardDetailFragment boardDetail = mBoardDetail;
        int helpViewVisibility = 0;

        // 0xd covers a new board, a field-31 change and a full invalidate, the cases where the
        // privacy label must be rebuilt.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null board every read value keeps its default: null strings, zero pins
                // and zero friend distance, so distance 0 rules apply below.
                if (board != null) {
                    // read board.getAuthorName()
                    authorName = board.getAuthorName();
                    // read board.getAuthorImageUrl()
                    imageUrl = board.getAuthorImageUrl();
                    // read board.getFriendsHasSameBoard()
                    boardFriendsHasSameBoard = board.getFriendsHasSameBoard();
                    // read board.getTotalPins()
                    boardTotalPins = board.getTotalPins();
                    // read board.getFriendDistance()
                    boardFriendDistance = board.getFriendDistance();
                }
                if (boardFriendsHasSameBoard != null) {
                    // read friendsHasSameBoard.size()
                    sameBoardListSize = boardFriendsHasSameBoard.size();
                }

                // read String.format(@string/text_board_pin_count, boardTotalPins)
                boardTotalPinsWithFormat = String.format(getRoot().getResources().getString(R.string.text_board_pin_count), Integer.valueOf(boardTotalPins));

                // read boardFriendDistance == 0
                friendDistanceZero = boardFriendDistance == 0;

                // read boardFriendDistance >= 2
                boolean friendDistanceAtLeastTwo = boardFriendDistance >= 2;

                // read boardFriendDistance == 2
                friendDistanceTwo = boardFriendDistance == 2;
                // The extra bits set here only choose which later branches run: 0x8000 and
                // 0x800000 for distance 0, 0x4000 and 0x400000 otherwise; the later blocks test
                // those bits instead of the booleans.
                if((dirtyFlags & 0x9L) != 0) {
                    if(friendDistanceZero) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(friendDistanceAtLeastTwo) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(friendDistanceTwo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read String.format(@string/tv_same_board_count, sameBoardListSize)
                tvSameBoardCountText = String.format(getRoot().getResources().getString(R.string.tv_same_board_count), Integer.valueOf(sameBoardListSize));
                // The distance label shows only for a distance of 2 or more; 0 and 1 hide it.
                friendDistanceViewVisibility = ((friendDistanceAtLeastTwo) ? (View.VISIBLE) : (View.GONE));
            }

            // The privacy level is read outside the 0x9 block so that a field-31 change alone
            // still refreshes it.
            if (board != null) {
                // read board.getPrivacyLevel()
                boardPrivacyLevel = board.getPrivacyLevel();
            }

            // read board.getPrivacyLevel() == null
            boardPrivacyLevelNull = boardPrivacyLevel == null;
            // 0x200 marks a null level, which ends in an empty label; 0x100 sends a non-null level
            // on to the PRIVATE check.
            if((dirtyFlags & 0xdL) != 0) {
                if(boardPrivacyLevelNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // A listener is attached only when boardDetail is set; otherwise
        // boardDetailOnClickListenerImpl stays null and the help view's listener is cleared.
        if ((dirtyFlags & 0xaL) != 0) {

                if (boardDetail != null) {

                        // One listener instance is kept and repointed at the current fragment on
                        // each rebind rather than replaced.
                        if (mBoardDetailClickListener == null) {
                            mBoardDetailClickListener = new OnClickListenerImpl();
                        }
                    boardDetailOnClickListenerImpl = mBoardDetailClickListener.setValue(boardDetail);
                }
        }
        // Reached only when the distance is not 2; for example a distance of 3 gives the public
        // text, while 1 or 4 gives the empty string.
        if ((dirtyFlags & 0x40L) != 0) {

                // read boardFriendDistance == 3
                boolean friendDistanceThree = boardFriendDistance == 3;
            if((dirtyFlags & 0x40L) != 0) {
                if(friendDistanceThree) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            publicPrivacyText = ((friendDistanceThree) ? (getRoot().getResources().getString(R.string.text_privacy_public)) : (getRoot().getResources().getString(R.string.text_empty)));
        }
        // Bit 0x8000 is set only for a distance of 0, so the same-board count only matters for the
        // viewer's own board, e.g. a list of 0 items gives GONE and 3 items gives VISIBLE.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read sameBoardListSize <= 0
                boolean sameBoardListEmpty = sameBoardListSize <= 0;
            if((dirtyFlags & 0x8000L) != 0) {
                if(sameBoardListEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            sameBoardListVisibility = ((sameBoardListEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x800100L) != 0) {

                    // Help-board state is read only for a distance of 0; a help board hides the
                    // help view, any other board shows it.
                    if ((dirtyFlags & 0x800000L) != 0) {
                        if (board != null) {
                            // read board.getIsHelpBoard()
                            boardIsHelpBoard = board.getIsHelpBoard();
                        }
                        if((dirtyFlags & 0x800000L) != 0) {
                            if(boardIsHelpBoard) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                            boardIsHelpBoardVisibility = ((boardIsHelpBoard) ? (View.GONE) : (View.VISIBLE));
                    }

                    // A second read of the privacy level so this branch does not depend on the
                    // earlier read having run.
                    if ((dirtyFlags & 0x100L) != 0) {
                            if (board != null) {
                                // read board.getPrivacyLevel()
                                boardPrivacyLevel = board.getPrivacyLevel();
                            }

                            // read board.getPrivacyLevel() == PrivacyLevelEnum.PRIVATE
                            boardPrivacyLevelPrivate = boardPrivacyLevel == BoardDetailModel.PrivacyLevelEnum.PRIVATE;
                        if((dirtyFlags & 0x100L) != 0) {
                            if(boardPrivacyLevelPrivate) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                    }
        }
        // Combines the partial results: for a distance of 3 the text is the public string, and the
        // same-board layout and help view are both GONE because the distance is not 0.
        if ((dirtyFlags & 0x9L) != 0) {

                friendDistanceText = ((friendDistanceTwo) ? (getRoot().getResources().getString(R.string.text_board_two_degree)) : (publicPrivacyText));
                sameBoardLayoutVisibility = ((friendDistanceZero) ? (sameBoardListVisibility) : (View.GONE));
                helpViewVisibility = ((friendDistanceZero) ? (boardIsHelpBoardVisibility) : (View.GONE));
        }
        // Reached only for a non-null level that is not PRIVATE: ONE_DEGREE_OPEN gets the
        // one-degree string and every other level gets the two-degree string.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read board.getPrivacyLevel() == PrivacyLevelEnum.ONE_DEGREE_OPEN
                boolean boardPrivacyLevelOneDegree = boardPrivacyLevel == BoardDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN;
            if((dirtyFlags & 0x100000L) != 0) {
                if(boardPrivacyLevelOneDegree) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            degreePrivacyText = ((boardPrivacyLevelOneDegree) ? (getRoot().getResources().getString(R.string.text_board_privacy_one_degree)) : (getRoot().getResources().getString(R.string.text_board_privacy_two_degree)));
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // PRIVATE wins over the degree text, which stays null on this path and is not
                // used.
                privatePrivacyText = ((boardPrivacyLevelPrivate) ? (getRoot().getResources().getString(R.string.text_board_privacy_private)) : (degreePrivacyText));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Final privacy label, e.g. null level gives empty text, PRIVATE gives the private
                // string, ONE_DEGREE_OPEN gives the one-degree string.
                boardPrivacyText = ((boardPrivacyLevelNull) ? (getRoot().getResources().getString(R.string.text_empty)) : (privatePrivacyText));
        }
        // Views are written only for the groups whose bits were dirty, so a boardDetail-only
        // change leaves the board's texts and images alone.
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar is loaded through the app's own binding adapter with the author image
            // URL, which is null when board is null.
            BabymapDataBindingAdapter.loadHead(this.authorImageView, imageUrl);
            this.friendDistanceView.setVisibility(friendDistanceViewVisibility);
            TextViewBindingAdapter.setText(this.friendDistanceView, friendDistanceText);
            this.helpView.setVisibility(helpViewVisibility);
            this.sameBoardLayout.setVisibility(sameBoardLayoutVisibility);
            TextViewBindingAdapter.setText(this.sameBoardCountView, tvSameBoardCountText);
            TextViewBindingAdapter.setText(this.tvBoardAuthor, authorName);
            TextViewBindingAdapter.setText(this.tvBoardPinCount, boardTotalPinsWithFormat);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passing null here removes any earlier click listener from the help view.
            this.helpView.setOnClickListener(boardDetailOnClickListenerImpl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvBoardPrivacy, boardPrivacyText);
        }
    }

    /**
     * These overloads without a component use the default DataBindingComponent set on
     * DataBindingUtil.
     */
    public static LayoutBoardDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBoardDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it build this binding for the layout under the
        // given parent.
        return (LayoutBoardDetailHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.layout_board_detail_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutBoardDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBoardDetailHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then binds the new root directly.
        return bind(inflater.inflate(R.layout.layout_board_detail_header, null, false), bindingComponent);
    }
    public static LayoutBoardDetailHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBoardDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view is refused with a
        // RuntimeException before any binding is built.
        if (!"layout/layout_board_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBoardDetailHeaderBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BoardDetailActivity.BoardDetailFragment value;
        /**
         * Returns null for a null fragment so the caller can hand the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(BoardDetailActivity.BoardDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the fragment's clickEditBoard; value is the last
            // fragment passed to setValue.
            this.value.clickEditBoard(arg0); 
        }
    }
    // dirty flags: 0x1 board, 0x2 boardDetail, 0x4 board.friendsHasSameBoard, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
