/*
 * Lets the user pick a payment channel and requests payment through the PayView host. The amount
 * shown comes from the "order_total" argument. A payment request disables the pay button, and the
 * host's success or error callback enables it again.
 */
package com.selsatix.library.buyactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.callback.OnResponseErrorCallback;
import com.selsatix.library.buyactivity.helper.UnitConverService;
import com.selsatix.library.buyactivity.model.PaymentTransactionModel;
import com.selsatix.library.buyactivity.utils.PingChannel;

public class PayFragment extends BaseFragment<PayView> {
    TextView tv_pay_total;
    RadioGroup rg_order_pay_type;
    View btn_pay;

    @Override
    protected int getLayoutId() {
        return R.layout.buy_fragment_pay;
    }

    @Override
    protected void initView(View main) {
        tv_pay_total = (TextView) main.findViewById(R.id.tv_pay_total);
        rg_order_pay_type = (RadioGroup) main.findViewById(R.id.rg_order_pay_type);
        btn_pay = main.findViewById(R.id.btn_pay);

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPay();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a missing argument shows a zero
        // amount rather than failing.
        int orderTotal = getArguments().getInt("order_total");
        tv_pay_total.setText(getString(R.string.buy_rmb) + UnitConverService.formatAmount(orderTotal));
    }


    private int paidAmount;
    private int offlineAmount;
    private String orderType;
    private int total;

    private final String PACKAGE_NAME_ALIPAY = "com.eg.android.AlipayGphone";

    public void clickPay() {
        // No radio button checked gives NO_ID, which shows a prompt. The rb_pay_wx button maps to
        // wx, and any other checked button maps to alipay.
        if (rg_order_pay_type.getCheckedRadioButtonId() == View.NO_ID) {
            getV().toast("请选择支付方式");
        } else {
            if (rg_order_pay_type.getCheckedRadioButtonId() == R.id.rb_pay_wx)
                pingChannel = PingChannel.wx;
            else pingChannel = PingChannel.alipay;

            // Disabled until the host calls one of the two callbacks, which prevents repeated
            // payment requests while one is pending.
            btn_pay.setEnabled(false);

            getV().requestPay(pingChannel, new OnResponseCallback<PaymentTransactionModel>() {
                @Override
                public void run(PaymentTransactionModel response) {
                    btn_pay.setEnabled(true);
                }
            }, new OnResponseErrorCallback<PaymentTransactionModel>() {
                @Override
                public void onError(PaymentTransactionModel response) {
                    btn_pay.setEnabled(true);
                }
            });
        }
    }

    private PingChannel pingChannel;
    private String activityTitle;
    private String orderNumber;
}
