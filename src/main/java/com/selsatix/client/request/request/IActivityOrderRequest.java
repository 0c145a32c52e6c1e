/*
 * Retrofit service for activity purchases: commerce categories for an activity, creating an order
 * from a body, then, by order number, requesting payment, updating status after the user confirms
 * payment, fetching share info after payment and reading order details. Order numbers are strings
 * placed in the URL path, which Retrofit percent-encodes. The payment and status-update calls read
 * the reply as a plain String rather than a model.
 */
package com.selsatix.client.request.request;

import com.selsatix.library.buyactivity.model.AddOrderResponseModel;
import com.selsatix.library.buyactivity.model.CommerceCategoryDetailModel;
import com.selsatix.library.buyactivity.model.NewOrderModel;
import com.selsatix.library.buyactivity.model.OrderModel;
import com.selsatix.library.buyactivity.model.ShareInfoResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface IActivityOrderRequest {
    /**
     * 获取商品分类信息
     */
    @GET(value = "activities/commerceCategories/{activityId}")
    Observable<CommerceCategoryDetailModel> requestCommerceCategories(
            @Path(value = "activityId") int activityId);

    /**
     * 添加订单：
     */
    @POST(value = "orders/addOrder")
    Observable<AddOrderResponseModel> requestAddOrder(@Body NewOrderModel newOrderModel);

    /**
     * 订单带出分享信息
     */
    @GET(value = "orders/paySuccessed/{orderNumber}")
    Observable<ShareInfoResponseModel> requestPaySuccessedShareInfo(
            @Path(value = "orderNumber") String oderNumer);

    /**
     * 用户确认付款，更新订单状态
     */
    @POST(value = "orders/updateOrderStatus/{orderNumber}")
    Observable<String> requestUpdateOrderStatus(@Path(value = "orderNumber") String oderNumber);


    /**
     * 申请支付：
     */
    @POST(value = "payments/paid/{orderNumber}")
    Observable<String> requestOrderPaid(@Path(value = "orderNumber") String orderNumber);

    /**
     * 查询订单…
     */
    @GET(value = "orders/{orderNumber}")
    Observable<OrderModel> requestOrderDetail(@Path(value = "orderNumber") String orderNumber);

}
