/*
 * Fills one coupon row from a VoucherModel. setCouponViewData looks up the row's views, then sets
 * the new badge, the expiry date, the state label and colour, and the amount. A view may be filled
 * more than once, so each text view's original colours are cached in a view tag on first use.
 * Those colours are restored whenever an AVAILABLE coupon follows a greyed one. setVoucherUnits
 * must be called before setCouponViewData to show a multiplier, and the value stays for later
 * calls on the same instance.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.fixed.CouponStateType;
import com.selsatix.client.model.library.VoucherModel;
import com.selsatix.client.utils.android.DateUtil;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.concurrent.TimeUnit;

@EBean
public class CouponItemService {

    @RootContext
    Context context;

    private View contentView;
    private TextView tv_coupon_expired;
    private TextView tv_coupon_amount;
    private TextView tv_coupon_state;
    private TextView tv_coupon_new;

    /** 优惠券相同功能递进个数, 1表示单个优惠券 */
    private int voucherUnits;

    public void setCouponViewData(View contentView, VoucherModel coupon,boolean isShowTag) {
        this.contentView = contentView;

        initView();

        /** show new tag , the coupon was received within one day  */
        if(isShowTag && coupon.getStatus() == VoucherModel.StatusEnum.AVAILABLE && System.currentTimeMillis() - coupon.getReceivedTime() <= TimeUnit.DAYS.toMillis(1)){
            // The badge shows only when isShowTag is set and the coupon is AVAILABLE. For example,
            // a coupon received 23 hours ago shows it and one received 25 hours ago does not.
            // getReceivedTime is compared as epoch milliseconds.
            tv_coupon_new.setVisibility(View.VISIBLE);
        }else{
            tv_coupon_new.setVisibility(View.GONE);
        }

        /* set expired time */
        String expiredString = String.format(context.getString(R.string.coupon_expired_date), DateUtil.formatDate(DateUtil.MODEL_YMD_SIGN, coupon.getExpires()));
        tv_coupon_expired.setText(expiredString);

        /* set status */
        CouponStateType couponStateType = CouponStateType.valueOf(coupon.getStatus().name());
        // couponStateType was matched by enum name, so every VoucherModel status needs a
        // CouponStateType constant of the same name, or valueOf throws IllegalArgumentException.
        tv_coupon_state.setText(couponStateType.value());
        int stateTextColor = getCouponStateTextColor(couponStateType);
        tv_coupon_state.setTextColor(stateTextColor);
        // The tag is keyed by the view's own id, so the first colours seen are kept and later
        // greying cannot overwrite them.
        if (tv_coupon_expired.getTag(R.id.tv_coupon_expired) == null) {
            tv_coupon_expired.setTag(R.id.tv_coupon_expired, tv_coupon_expired.getTextColors());
        }
        if (tv_coupon_amount.getTag(R.id.tv_coupon_amount) == null) {
            tv_coupon_amount.setTag(R.id.tv_coupon_amount, tv_coupon_amount.getTextColors());
        }
        if (couponStateType != CouponStateType.AVAILABLE) {
            tv_coupon_expired.setTextColor(stateTextColor);
            tv_coupon_amount.setTextColor(stateTextColor);
        } else {
            tv_coupon_expired.setTextColor((ColorStateList) tv_coupon_expired.getTag(R.id.tv_coupon_expired));
            tv_coupon_amount.setTextColor((ColorStateList) tv_coupon_amount.getTag(R.id.tv_coupon_amount));
        }

        /* set amount */
        String amount = context.getString(R.string.rmb) + (coupon.getValue() / 100);

        /** 判断是否为重复的多个优惠券， 显示 上优惠券的个数*/
        if(voucherUnits <= 1){
            // amount was built with integer division, so a value of 2050 shows as 20 after the
            // currency sign.
            tv_coupon_amount.setText(amount);
        }else{
            Spanned spanned = Html.fromHtml(amount + "&nbsp;×&nbsp;<font color='#ff5a60'>" + voucherUnits + "</font>");
            tv_coupon_amount.setText(spanned);
        }
    }

    public void setCouponViewData(View contentView, VoucherModel coupon){
        setCouponViewData(contentView,coupon,true);
    }

    private void initView() {
        tv_coupon_amount = (TextView) contentView.findViewById(R.id.tv_coupon_amount);
        tv_coupon_expired = (TextView) contentView.findViewById(R.id.tv_coupon_expired);
        tv_coupon_state = (TextView) contentView.findViewById(R.id.tv_coupon_state);
        tv_coupon_new = (TextView) contentView.findViewById(R.id.tv_coupon_new);
    }

    /**
     * AVAILABLE maps to main_color, EXPIRED to line_light_gray and every other state to
     * text_light_gray. The result is a resolved colour int, not a resource id.
     */
    public int getCouponStateTextColor(CouponStateType stateType) {
        int colorRes;
        if (stateType == CouponStateType.AVAILABLE) {
            colorRes = R.color.main_color;
        } else if (stateType == CouponStateType.EXPIRED) {
            colorRes = R.color.line_light_gray;
        } else {
            colorRes = R.color.text_light_gray;
        }
        return context.getResources().getColor(colorRes);
    }

    /**
     * 0 (the default) and 1 both show the plain amount. 3 shows the amount followed by "× 3", with
     * the count in its own font colour.
     */
    public void setVoucherUnits(int voucherUnits) {
        this.voucherUnits = voucherUnits;
    }
}
