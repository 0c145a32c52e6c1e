/*
 * Lets the user move a pin, whose id comes from the "pin_id" intent extra, to another board.
 * requestBoardList loads the pin's current board into a header view and the recommended boards
 * into the list, and tapping a list item calls requestMoveBoard with that board's id. After a
 * successful move, three EventBus events are posted so that other screens can react, then the
 * confirm subscriber's own response handling runs. The header binding and adapter are created once
 * in onCreateAfter and reused by every reload.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.HasBoradAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.databinding.ActivityMoveBoardBinding;
import com.selsatix.client.databinding.LayoutMoveBoardHeaderBinding;
import com.selsatix.client.eventbus.BoardNameEvent;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.BoardEditResponseModel;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleConfirmSubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoveBoardActivity extends DataBindingActivity<ActivityMoveBoardBinding> implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Holds the recommended boards; it starts empty and has its data source replaced on each load.
     */
    private HasBoradAdapter mBoradAdapter;
    /**
     * Binding of the header that shows the board the pin is in now.
     */
    private LayoutMoveBoardHeaderBinding mHeaderBinding;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_move_board;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityMoveBoardBinding binding) {
        setActivityTitle("选择移动到的合集");
        // Inflated without attaching to the list, so it enters the list only through addHeaderView
        // below.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_move_board_header, binding.rv, false);

        mBoradAdapter = new HasBoradAdapter(new ArrayList<>());
        mBoradAdapter.setOnItemClickListener(this);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mBoradAdapter);
        binding.rv.addHeaderView(mHeaderBinding.getRoot());
        // A pull to refresh reloads both the header and the recommended list.
        binding.rv.setOnRefreshListener(() -> requestBoardList());

        // The lineBoard view of the embedded current-board layout is hidden on this screen.
        mHeaderBinding.layoutCurrentBoardInfo.lineBoard.setVisibility(View.GONE);

        requestBoardList();
    }

    /**
     * 移动合集
     * "saveChosenBoard" : 移动合集
     */
    private void requestMoveBoard(long newBoardId) {
        // The pin id is read from the intent on each call; if the extra is missing, null is passed
        // to the request.
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).saveChosenBoard(getIntent().getStringExtra("pin_id"), newBoardId),
                new SimpleConfirmSubscriber<PinDetailModel>(this) {
            @Override
            public void onResponse(PinDetailModel response) {
                // The event objects posted here are new and empty, except the board name event,
                // which carries the name of the board the pin now belongs to; all three are posted
                // before super.onResponse runs.
                EventBus.getDefault().post(new MyPageModel());
                EventBus.getDefault().post(new BoardDetailModel());
                EventBus.getDefault().post(new BoardNameEvent(response.getBoardName()));
                super.onResponse(response);
            }
        });
    }

    /**
     * 获取当前合集和推荐合集列表
     * "modifyBoard" : 获取当前合集和推荐合集
     */
    private void requestBoardList() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).modifyBoard(getIntent().getStringExtra("pin_id")), new SimpleLoadingSubscriber<BoardEditResponseModel>(this) {
            @Override
            public View getLoadingRoot(Context context) {
                return getBinding().getRoot();
            }

            @Override
            public void onClickError(View v) {
                requestBoardList();
            }

            @Override
            public void onResponse(BoardEditResponseModel response) {
                // The current-board fields of the response are copied into a BoardModel because
                // the header layout binds a BoardModel.
                BoardModel boardModel = new BoardModel();
                boardModel.setImageUrl(response.getImageUrl());
                boardModel.setId(response.getBoardId());
                boardModel.setName(response.getBoardName());
                mHeaderBinding.layoutCurrentBoardInfo.setBoard(boardModel);
                // Replacing the source and calling notifyDataSetChanged redraws the whole list, so
                // reloads replace rows rather than append them.
                mBoradAdapter.setDataSource(response.getBoardsRecommended());
                mBoradAdapter.notifyDataSetChanged();
                // The empty flag is true only when no boards are recommended, e.g. a size of 0
                // gives true and a size of 3 gives false.
                mHeaderBinding.setEmpty(response.getBoardsRecommended().size() <= 0);
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Moves the pin to the tapped board, using that board's id from the adapter.
        requestMoveBoard(mBoradAdapter.getItem(position).getId());
    }
}
