/*
 * Shows the coupon dialog and, when sharing is enabled, offers a share path: the dialog's share
 * button fetches share metadata, a share dialog lists the allowed media, and picking one closes
 * the coupon dialog, asks the server for the shared coupon and shares through the social service.
 * If that request returns a redeemed voucher, the coupon dialog is shown again with it. The
 * isShowShare flag, set by callers, picks the exchange layout with a share button or the plain
 * coupon layout.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.view.View;

import com.selsatix.client.dialog.GetCouponDialog;
import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.model.library.VoucherDescriptionModel;
import com.selsatix.client.model.library.VoucherSharingMetaModel;
import com.selsatix.client.request.CouponRequest;
import com.selsatix.client.request.ShareRequest;
import com.selsatix.client.umeng.UmengSocial;
import com.selsatix.client.volley.OnResponseListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class GetCouponService {

    @RootContext
    Activity context;

    /**
     * Created on first use and then reused, so later calls refill the same dialog.
     */
    private GetCouponDialog couponDialog;
    private ShareDialog shareDialog;
    private boolean isShowShare;

    @Bean
    UmengSocialService umengSocialService;

    public void showCouponDialog(VoucherDescriptionModel response) {
        if (couponDialog == null) {
            couponDialog = new GetCouponDialog(context);
        }
        if (isShowShare) {
            couponDialog.showExchangeCoupon(response, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reuqestCouponShareInfo();
                }
            });
        } else {
            couponDialog.showCoupon(response, null);
        }
    }

    /**
     * 弹出分享Dialog
     */
    public void showShareDialog(final VoucherSharingMetaModel sharingResponse) {
        // The allowed methods are ShareType names, which are also SHARE_MEDIA names.
        List<String> methods = sharingResponse.getAllowedSharingMethods();
        // SHARE_MEDIA.valueOf throws IllegalArgumentException for any method name that is not one
        // of its constants.
        SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[methods.size()];
        for (int i = 0; i < shareMedias.length; i++) {
            shareMedias[i] = SHARE_MEDIA.valueOf(methods.get(i));
        }
        shareDialog = ShareDialog.getInstance(context).shareMedias(shareMedias)
                .shareItemClickListener(new ShareDialog.OnShareItemClickListener() {
            @Override
            public void onShareItemClick(SHARE_MEDIA shareMedia) {
                shareCoupon(ShareType.valueOf(shareMedia.name()), sharingResponse);
            }
        });
        shareDialog.show();
    }

    public void reuqestCouponShareInfo() {
        ShareRequest.getCouponShareInfo(context, new OnResponseListener<VoucherSharingMetaModel>() {
            @Override
            public void onResponseSuccess(VoucherSharingMetaModel response) {
                showShareDialog(response);
            }
        });
    }

    public void shareCoupon(ShareType shareType, final VoucherSharingMetaModel sharingResponse) {
        // The coupon dialog is closed first, so a redeemed voucher from the request below reopens
        // it with new content.
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.cancel();
        }
        String ret;
        // WEIXIN and WEIXIN_CIRCLE use the weixin H5 URL; every other medium uses the general H5
        // URL.
        if (shareType == ShareType.WEIXIN || shareType == ShareType.WEIXIN_CIRCLE) {
            ret = sharingResponse.getWeixinH5Url();
        } else {
            ret = sharingResponse.getH5Url();

        }
        // The shared-coupon request goes out with the chosen URL before the share starts, so it
        // does not wait for the share result; the success listener is empty.
        requestSharedCoupon(ret);
        SHARE_MEDIA media = SHARE_MEDIA.valueOf(shareType.name());

        umengSocialService.share(media, sharingResponse.getTitle(), sharingResponse.getDescription(), ret, sharingResponse.getImageUrl(), new UmengSocial.OnShareListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media, SocializeEntity socializeEntity) {
            }
        });
    }

    public void requestSharedCoupon(String ret) {
        CouponRequest.getSharedCoupon(context, ret, new OnResponseListener<VoucherDescriptionModel>() {
            @Override
            public void onResponseSuccess(VoucherDescriptionModel response) {
                // 如果兑换成功弹出代金券的详细信息框
                if (response.getRedeemedVoucher() != null) showCouponDialog(response);
            }
        });
    }

    public void setIsShowShare(boolean share) {
        this.isShowShare = share;
    }
}
