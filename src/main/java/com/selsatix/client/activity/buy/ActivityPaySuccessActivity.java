/*
 * Shows the screen for a completed signup and acts as its ActivityPaySuccessView, taking the order
 * number and title from intent extras. On create it passes the form, order detail and pay screen
 * classes to ActivityCollector.finishActivity. The toolbar's right button fetches share info for
 * the order from the server, then opens a two-column share dialog whose items share through
 * UmengSocialize. The order link opens the order detail screen with no order model and the flag
 * set to false.
 */
package com.selsatix.client.activity.buy;

import android.os.Bundle;
import android.view.View;

import com.selsatix.client.activity.DataBindingFragmentContainerActivity;
import com.selsatix.client.activity.PayActivity;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.listener.OnShareUrlListener;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.utils.babymap.BabymapFile;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.library.buyactivity.ActivityPaySuccessFragment;
import com.selsatix.library.buyactivity.ActivityPaySuccessView;
import com.selsatix.library.buyactivity.model.ShareInfoResponseModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ActivityPaySuccessActivity extends DataBindingFragmentContainerActivity<ActivityPaySuccessFragment> implements ActivityPaySuccessView {
    /**
     * Read from the "order_number" extra; it is used for the share-info request and for opening
     * the order detail.
     */
    private String mOrderNumber;

    @Override
    public String getSaveQcodePath() {
        // A fixed file name under the app's root directory, so each saved image takes the same
        // path as the one before.
        return BabymapFile.getRootDirectory().getAbsolutePath() + "/xiaozuobiao.png";
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        // Runs before the super call, so the earlier screens of this purchase are passed on before
        // this screen builds its own content.
        ActivityCollector.finishActivity(ActivityFormActivity.class, OrderDetailActivity.class, PayActivity.class);
        mOrderNumber = getIntent().getStringExtra("order_number");
        super.onCreateAfter(savedInstanceState, binding);
        setActivityTitle("报名成功");
        // The toolbar's right button is hidden until it has a text; it opens the share choice.
        setRightButtonText("分享");
    }

    @Override
    public CharSequence getPaySuccessTitle() {
        // Read from the intent on every call, so it is null when the "order_title" extra was not
        // set.
        return getIntent().getStringExtra("order_title");
    }

    @Override
    public void clickAccountOrder() {
        // Passing null as the order model means the detail screen has no model from its intent,
        // and false marks it as not opened for payment.
        BabymapIntent.startOrderDetailActivity(ActivityPaySuccessActivity.this,
                mOrderNumber, null, false);
    }

    @Override
    public void toast(CharSequence charSequence) {
        com.selsatix.client.utils.android.T.showToastCommon(ActivityPaySuccessActivity.this, charSequence);
    }

    @Override
    protected ActivityPaySuccessFragment newFragment() {
        return new ActivityPaySuccessFragment();
    }


    @Override
    public void clickRight(View v) {
        // Each tap sends a new share-info request; no response is cached between taps.
        requestShareInfo();
    }

    /**
     * 向服务器请求分享相关信息
     */
    private void requestShareInfo() {
        // The loading dialog covers the request, and the share dialog opens only when a response
        // arrives.
        RetrofitClient.defaultSubscribe(RetrofitClient.with(ActivityPaySuccessActivity.this)
                .createService(IActivityOrderRequest.class)
                .requestPaySuccessedShareInfo(mOrderNumber),
                new SimpleLoadingDialogSubscriber<ShareInfoResponseModel>(this) {
                    @Override
                    public void onResponse(final ShareInfoResponseModel response) {
                        //显示分享选择dialog
                        ShareDialog.getInstance(ActivityPaySuccessActivity.this)
                                .numColumns(2)
                                .shareMedias(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                                )
                                .shareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                                    @Override
                                    public void onShareItemClick(SHARE_MEDIA shareMedia) {
                                        // The bookmark URL is sent both as the shared link and to
                                        // OnShareUrlListener.
                                        UmengSocialize.share(ActivityPaySuccessActivity.this, shareMedia,
                                                response.getShareTitle(),
                                                response.getShareDesc(),
                                                response.getBookmarkUrl(),
                                                response.getShareImgUrl(),
                                                new OnShareUrlListener(ActivityPaySuccessActivity.this, response.getBookmarkUrl())
                                        );
                                    }
                                }
                                )
                                .show();
                    }
                });
    }
}
