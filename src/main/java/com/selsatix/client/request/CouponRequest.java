/*
 * Voucher endpoints. Redeeming by code or by shared link uses form POSTs, while reading the
 * account's vouchers, the voucher agreements and a lesson's redemption form uses GETs. Three of
 * the calls show the shared LoadingDialog before queuing, and each result is parsed into the named
 * model class.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.model.library.VoucherAgreementsModel;
import com.selsatix.client.model.library.VoucherDescriptionModel;
import com.selsatix.client.model.library.VoucherRedeemOnLessonModel;
import com.selsatix.client.model.library.VouchersInProfileModel;
import com.selsatix.client.volley.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

public class CouponRequest extends BabymapRequest {
    /**
     * The code goes as a form parameter rather than in the URL, because addRequest leaves the
     * query string alone for POST.
     */
    public static void verifyCouponInviteCode(Context context, String code, OnResponseListener listener) {
        LoadingDialog.getInstance().showLoadingText(context);
        String url = BASE_INTERFACE_URL + "vouchers/redeemByCode";
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        addRequest(context, Request.Method.POST, url, map, VoucherDescriptionModel.class, listener);
    }


    public static void getAccountCouponList(Context context, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "accountProfile/vouchers";
        addRequest(context, Request.Method.GET, url, null, VouchersInProfileModel.class, listener);
    }


    public static void getCouponNotice(Context context, OnResponseListener listener) {
        LoadingDialog.getInstance().showLoadingText(context);
        String url = BASE_INTERFACE_URL + "vouchers/agreements";
        addRequest(context, Request.Method.GET, url, null, VoucherAgreementsModel.class, listener);
    }


    /**
     * tempId goes into the path, so the GET URL ends in the id followed by an empty query.
     */
    public static void getLessonFormInfo(Context context, int tempId, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "vouchers/redeem/lesson/" + tempId;
        addRequest(context, Request.Method.GET, url, null, VoucherRedeemOnLessonModel.class, listener);
    }

    /**
     * The uuid argument is sent under the key sharedUrl, and the response uses the same model as
     * redeeming by code.
     */
    public static void getSharedCoupon(Context context, String uuid, OnResponseListener listener) {
        LoadingDialog.getInstance().showLoadingText(context);
        String url = BASE_INTERFACE_URL + "vouchers/shared";
        Map<String, String> map = new HashMap<String, String>();
        map.put("sharedUrl", uuid);
        addRequest(context, Request.Method.POST, url, map, VoucherDescriptionModel.class, listener);
    }
}
