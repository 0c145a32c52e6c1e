/*
 * Builds order-related requests and hands each one to the inherited request helpers, each
 * addressed by a path appended to BASE_INTERFACE_URL. Activity, lesson and tryout bookings build a
 * request model object and send it through addBodyRequest. Detail, payment, payment-result,
 * listing and cancel calls send a string map or nothing through addRequest. Most calls open the
 * shared LoadingDialog before queuing the request. Cancelling has no caller callback, so it
 * reports success through a toast and an EventBus event.
 */
package com.selsatix.client.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.model.library.AddLessonOrderResponseModel;
import com.selsatix.client.model.library.AddOrderResponseModel;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.model.library.IdKeyValueModel;
import com.selsatix.client.model.library.NewLessonOrderModel;
import com.selsatix.client.model.library.NewLessonTryoutOrderModel;
import com.selsatix.client.model.library.NewOrderModel;
import com.selsatix.client.model.library.OrderModel;
import com.selsatix.client.model.library.PaymentTransactionModel;
import com.selsatix.client.model.library.ProfileOrdersPaginationModel;
import com.selsatix.client.model.library.ReserveLessonTryoutOrderResponseModel;
import com.selsatix.client.model.library.SingleCommerceTryToOrderModel;
import com.selsatix.client.ping.PingChannel;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseErrorListener;
import com.selsatix.client.volley.OnResponseListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRequest extends BabymapRequest{
	public OrderRequest() {
	}

	/**
	 * 预约活动
	 */
	public static void addOrder(Context context,String name,String phoneNumber,String verifyCode,
			long commerceCategoryId,long attendTimeSlot,String remark,List<IdKeyValueModel> userMetaInputs,
				   List<SingleCommerceTryToOrderModel> commerceTryToReserve,OnResponseListener<AddOrderResponseModel> requestCallback) {
		LoadingDialog.getInstance().showLoadingText(context);
		// Empty remark and verify code are left unset on the model, so the body carries only the
		// fields the user actually supplied.
		String url = BASE_INTERFACE_URL + "orders/addOrder";
		NewOrderModel newOrderModel = new NewOrderModel();
		newOrderModel.setName(name);
		if (!TextUtils.isEmpty(remark)){
			newOrderModel.setRemark(remark);
		}
		newOrderModel.setPhoneNumber(phoneNumber);
		if (!TextUtils.isEmpty(verifyCode)){
			newOrderModel.setVerifyCode(verifyCode);
		}
		newOrderModel.setCommerceCategoryId(commerceCategoryId);
		newOrderModel.setAttendTimeSlot(attendTimeSlot);
		// A null list is swapped for an empty one so the model never holds null for user meta
		// inputs; commerceTryToReserve gets no such default and is passed as given.
		if (userMetaInputs == null) userMetaInputs = new ArrayList<IdKeyValueModel>();
		newOrderModel.setUserMetaInputs(userMetaInputs);
		newOrderModel.setCommerceTryToReserve(commerceTryToReserve);
		// The model itself is the request body; the response is parsed into AddOrderResponseModel
		// and delivered to requestCallback.
		addBodyRequest(context, url, newOrderModel, AddOrderResponseModel.class, requestCallback);
	}

	/**
	 * 报名课程
	 */
	public static void addLessonOrder(Context context,int commerceLessonId,
			String name,String phoneNumber,String verifyCode,int voucherAmount,String remark,
			OnResponseListener<AddLessonOrderResponseModel> requestCallback) {
		LoadingDialog.getInstance().showLoadingText(context);
		String url = BASE_INTERFACE_URL + "orders/addLessonOrder";
		NewLessonOrderModel newLessonOrderModel = new NewLessonOrderModel();
		newLessonOrderModel.setCommerceLessonId(commerceLessonId);
		newLessonOrderModel.setName(name);
		newLessonOrderModel.setPhoneNumber(phoneNumber);
		if (!TextUtils.isEmpty(verifyCode)){
			newLessonOrderModel.setVerifyCode(verifyCode);
		}
		if (!TextUtils.isEmpty(remark)){
			newLessonOrderModel.setRemark(remark);
		}
		// The voucher amount is always set, even when it is zero.
		newLessonOrderModel.setVoucherAmountRedeemed(voucherAmount);
		// Unlike addOrder, this passes an explicit error listener whose getUIProgress returns
		// null.
		addBodyRequest(context, url, newLessonOrderModel, AddLessonOrderResponseModel.class,
				requestCallback, new OnResponseErrorListener() {
					@Override
					public UIProgress getUIProgress() {
						return null;
					}
				});
	}

	/**
	 * 班课预约课程（试听课）
	 *
	 * @param babyName
	 * @param mobileNumber
	 * @param remarks
	 * @param verifyCode
	 * @param merchantId
	 */
	public static void addBespeakOrder(final Context context, final String babyName, final String mobileNumber,
									   final String verifyCode, final String remarks, final String merchantId,
									   final OnResponseListener<ReserveLessonTryoutOrderResponseModel> requestCallback) {
		LoadingDialog.getInstance().showLoadingText(context);
		// The tryout model uses its own field names (babyName, mobileNumber, remarks, merchantId),
		// not the name/phoneNumber/remark set used by the other two bookings.
		String url = BASE_INTERFACE_URL + "orders/addLessonTryout";
		NewLessonTryoutOrderModel newOrderModel = new NewLessonTryoutOrderModel();
		newOrderModel.setBabyName(babyName);
		newOrderModel.setMobileNumber(mobileNumber);
		if (!TextUtils.isEmpty(verifyCode)){
			newOrderModel.setVerifyCode(verifyCode);
		}
		if (!TextUtils.isEmpty(remarks)){
			newOrderModel.setRemarks(remarks);
		}
		newOrderModel.setMerchantId(merchantId);
		addBodyRequest(context,url, newOrderModel, ReserveLessonTryoutOrderResponseModel.class, requestCallback);
	}

    /**
	 * 根据订单号获取订单详情
	 * @param context
	 * @param orderId　订单号
	 * @param requestCallback
	 */
	public static void getOrderDetail(final Context context, final String orderId,
									  final OnResponseListener<OrderModel> requestCallback) {
		// The order id is the last path segment; cancelOrder uses the same URL with DELETE, while
		// GET here reads the details without showing a loading dialog.
		String url = BASE_INTERFACE_URL + "orders/" + orderId ;
		addRequest(context, Request.Method.GET, url, null, OrderModel.class, requestCallback);
	}

	/**
	 * 支付-订单支付
	 * 用于获取订单支付交易ID
	 * @param context
	 * @param channel 渠道
	 * @param orderId  获取订单的交易id
	 * @param requestCallback
	 * @param errorListener
	 */
	public static void payment(final Context context, PingChannel channel, final String orderId,
			final OnResponseListener<PaymentTransactionModel> requestCallback,
			final Response.ErrorListener errorListener) {
		LoadingDialog.getInstance().showLoadingText(context, "正在获取订单");
		// The order id goes in the path and the payment channel goes in the form map.
		String url = BASE_INTERFACE_URL + "payments/pay/" + orderId;
		Map<String, String> map = new HashMap<>();
		// The channel enum constant's name() is sent as payType, so renaming a PingChannel
		// constant changes the value the server receives.
		map.put("payType", channel.name());
		// A plain Volley ErrorListener from the caller receives failures, so the caller decides
		// how to handle a payment that cannot start.
		addRequest(context,Request.Method.POST,url,map,PaymentTransactionModel.class,requestCallback,errorListener);
	}

	/**
	 * 支付-通知支付结果
	 * Ping 支付结果通知交易
	 * @param context
	 * @param orderId 订单号
	 * @param requestCallBack
	 */
	public static void notifyPayResult(final Context context,final String orderId,
							 final OnResponseListener<ErrorModel> requestCallBack){
		// Posted after the payment flow to report the paid state of this order; no parameters are
		// sent, only the order id in the path.
		String url = BASE_INTERFACE_URL  + "payments/paid/"  + orderId;
		addRequest(context,Request.Method.POST,url,null,ErrorModel.class,requestCallBack,new OnResponseErrorListener(null));
	}

	/**
	 * 获取订单列表
	 * @param context
	 * @param orderType  订单类型
	 * @param offset    从第几条数据开始查
	 * @param onBaseResponseListener
	 */
	public static void getAccountOrders(Context context, String orderType, int offset, OnResponseListener<ProfileOrdersPaginationModel> onBaseResponseListener) {
		String url = BASE_INTERFACE_URL + "accountProfile/orders";
		Map<String, String> map = new HashMap<>();
		// Pages are fixed at 20 rows: offset 0 reads rows 0 to 19, offset 20 reads rows 20 to 39,
		// and so on.
		map.put("offset", offset + "");
		map.put("limit", "20");
		map.put("orderType", orderType);
		addRequest(context, Request.Method.GET,url,map,ProfileOrdersPaginationModel.class, onBaseResponseListener);
	}

	/**
	 * 取消订单
	 */
	public static void cancelOrder(final Context context, String orderId) {
		LoadingDialog.getInstance().showLoadingText(context, "正在取消订单");
		String url = BASE_INTERFACE_URL + "orders/" + orderId;
		// DELETE on the order URL; the listener is built here, so callers of cancelOrder get no
		// callback of their own.
		addRequest(context, Request.Method.DELETE, url, null, ErrorModel.class, new OnResponseListener<ErrorModel>() {

			@Override
			public void onResponseSuccess(ErrorModel response) {
				// On success the user sees a toast, then an empty OrderModel is posted on the
				// default EventBus so any subscriber for OrderModel can refresh its order views.
				T.showToastCommon(context, "取消订单成功");
				// 通知订单已取消
				EventBus.getDefault().post(new OrderModel());
			}

			@Override
			public UIProgress getUIProgress() {
				return null;
			}
		});
	}
}
