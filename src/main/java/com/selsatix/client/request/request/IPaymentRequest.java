package com.selsatix.client.request.request;

import com.selsatix.library.buyactivity.model.PaymentTransactionModel;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @description: 请求Ping++支付交易实体
 */

public interface IPaymentRequest {
    //请求Ping++支付交易实体
    @POST(value = "payments/pay/{orderNumber}")
    Observable<PaymentTransactionModel> requestPaymentTransaction(@Path(value = "orderNumber") String orderNumber, @Query(value = "payType") String payType);
}
