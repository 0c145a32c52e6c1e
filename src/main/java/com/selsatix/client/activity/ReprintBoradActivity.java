/*
 * Saves an existing pin into one of the user's boards. The boards come from getBoardsAvailable;
 * tapping one stores its id, then a privacy level is chosen from the original pin's level.
 * ONE_DEGREE_OPEN reprints at once as PRIVATE, and PUBLIC opens PrivacyLevelActivity, whose 201
 * result supplies the level. The repin request sends the original id, a new pin id, the board and
 * the level. On success it posts two EventBus events, opens the new pin and closes.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.HasBoradAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.databinding.ActivityHasBoradBinding;
import com.selsatix.client.eventbus.ReprintEnabledEvent;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.android.UUIDUtil;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReprintBoradActivity extends DataBindingActivity<ActivityHasBoradBinding> implements BaseRecyclerAdapter.OnItemClickListener {

    private HasBoradAdapter mAdapter;
    /**
     * mPinId is made once per screen, so repeat repin attempts from this screen send the same new
     * pin id.
     */
    private String mPinId,mRootPinId,mRootPrivacyLevel;

    /**
     * Set in onItemClick before any repin or privacy screen is started, so onActivityResult can
     * use it.
     */
    private long mCurrentBoardId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_has_borad;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityHasBoradBinding binding) {
        setActivityTitle("选择收藏笔记的合集");
        mRootPinId = getIntent().getStringExtra("root_pin_id");
        mRootPrivacyLevel = getIntent().getStringExtra("privacy_level");
        mPinId = UUIDUtil.randomUUID();
        requestData();
    }

    public void requestData() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).getBoardsAvailable(), new SimpleLoadingSubscriber<List<BoardModel>>(this) {
            @Override
            public void onResponse(List<BoardModel> response) {
                mAdapter = new HasBoradAdapter(response);
                mAdapter.setOnItemClickListener(ReprintBoradActivity.this);
                getBinding().rv.setAdapter(mAdapter);
            }

            // The loading and error views are placed over the whole layout root.
            @Override
            public View getLoadingRoot(Context context) {
                return getBinding().getRoot();
            }

            @Override
            public void onClickError(View v) {
                requestData();
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

        mCurrentBoardId = mAdapter.getItem(position).getId();

        // For a root level other than these two, tapping a board starts no request.
        if (mRootPrivacyLevel.equalsIgnoreCase(PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN.name())){
            requestReprintPin(PinDetailModel.PrivacyLevelEnum.PRIVATE.name());
        }else if (mRootPrivacyLevel.equalsIgnoreCase(PinDetailModel.PrivacyLevelEnum.PUBLIC.name())){
            BabymapIntent.startPrivacyLevelActivity(this,PinDetailModel.PrivacyLevelEnum.PRIVATE.name(),PinDetailModel.PrivacyLevelEnum.PUBLIC.name());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 201 (from PrivacyLevelActivity) triggers the repin. The request code is
        // not checked.
        if (resultCode == 201) {
            String privacyLevel = data.getStringExtra("privacy_level");
            requestReprintPin(privacyLevel);
        }
    }

    private void requestReprintPin(String privacyLevel) {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).repin(mRootPinId, mPinId, mCurrentBoardId, privacyLevel), new SimpleLoadingDialogSubscriber<PinDetailModel>(this) {
            @Override
            public void onResponse(PinDetailModel response) {
                // A MyPageModel event and ReprintEnabledEvent(false) are posted for other screens
                // subscribed to these types. Then the new pin's detail is shown.
                EventBus.getDefault().post(new MyPageModel());
                EventBus.getDefault().post(new ReprintEnabledEvent(false));
                BabymapIntent.startPinDetailActivity(ReprintBoradActivity.this, response.getPinId());
                finish();
            }
        });
    }
}
