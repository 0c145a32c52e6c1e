/*
 * Shows two dialogs for the root activity: a coupon-rules text dialog filled from a network
 * response, and an order-cancel confirmation that sends the cancel request when confirmed. The
 * rules flow shows a loading indicator, fetches the notice, marks the rules as seen in shared
 * preferences, and then joins the notice paragraphs into the dialog body.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.dialog.ConfirmDialog;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.dialog.TextViewDialog;
import com.selsatix.client.model.library.VoucherAgreementsModel;
import com.selsatix.client.request.CouponRequest;
import com.selsatix.client.request.OrderRequest;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class DialogService {

    @RootContext
    Activity context;
    @Bean
    BabymapSharedPreferences sp;

    public void showCouponRuleDialog() {
        LoadingDialog.getInstance().showLoadingText(context);
        CouponRequest.getCouponNotice(context, new OnResponseListener<VoucherAgreementsModel>() {
            @Override
            public void onResponseSuccess(VoucherAgreementsModel response) {
                // The skip flag is written only inside the success callback, so a request that
                // never succeeds leaves it unchanged.
                sp.putSkipCouponRule(true);
                StringBuilder content = new StringBuilder();
                List<String> contentList = response.getContent();
                // Paragraphs are joined with a blank line between them, so ["A","B"] becomes A, an
                // empty line, then B; an empty list gives an empty body.
                for (int i = 0; i < contentList.size(); i++) {
                    String str = contentList.get(i);
                    if (i != 0)
                        content.append("\n\n" + str);
                    else
                        content.append(str);
                }
                TextViewDialog.show(context, response.getTitle(), content.toString());
            }
        });
    }

    public void showCancelOrderDialog(final String orderNumber) {
        ConfirmDialog.getInstance().show(context, context.getString(R.string.text_cancel_order), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirmation before the cancel request is sent.
                ConfirmDialog.getInstance().cancel();
                OrderRequest.cancelOrder(context, orderNumber);
            }
        });
    }
}
