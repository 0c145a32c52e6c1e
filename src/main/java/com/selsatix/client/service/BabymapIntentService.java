/*
 * Collects static helpers that each build an Intent for one target screen, put that screen's
 * arguments in as extras and start it. EditActivity_ and PayActivity_ are started for a result, so
 * the caller receives what they return. The EXTRA_KEY_ constants name most extras, but titles use
 * two keys: the literal "activity_title", which ActivityService.setActivityTitle reads into the
 * title bar, and EXTRA_KEY_ACTIVITY_TITLE.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selsatix.client.activity.AccountOrderActivity_;
import com.selsatix.client.activity.BespeakFormActivity_;
import com.selsatix.client.activity.EditActivity_;
import com.selsatix.client.activity.LessonFormActivity_;
import com.selsatix.client.activity.LoginActivity_;
import com.selsatix.client.activity.MerchantBranchListActivity_;
import com.selsatix.client.activity.MerchantListActivity_;
import com.selsatix.client.activity.OpenVipActivity_;
import com.selsatix.client.activity.OrderDetailActivity_;
import com.selsatix.client.activity.OrderFormActivity_;
import com.selsatix.client.activity.PayActivity_;
import com.selsatix.client.activity.PaySuccessActivity_;
import com.selsatix.client.activity.SetPasswordActivity_;
import com.selsatix.client.utils.babymap.BabymapIntent;

public class BabymapIntentService extends IntentService {
    public static final String EXTRA_KEY_ACTIVITY_TITLE = "title";
    public static final String EXTRA_KEY_CATEGORY_ID = "category_id";
    public static final String EXTRA_KEY_EDIT_CONTENT = "edit_content";
    public static final String EXTRA_KEY_LOGIN_DESTINATION = "login_destination";
    public static final String EXTRA_KEY_ORDER_NUMBER = "order_number";
    public static final String EXTRA_KEY_START_PAY = "start_pay";
    public static final String EXTRA_KEY_PHONE = "phone";
    public static final String EXTRA_KEY_LESSON_ID = "lesson_id";
    public static final String EXTRA_KEY_COMMERCE_CATEGORY_TITLE = "commerce_category_title";
    public static final String EXTRA_KEY_ORDER_TOTAL = "order_total";
    public static final String EXTRA_KEY_ORDER_TYPE = "order_type";
    public static final String EXTRA_KEY_MERCHANT_ID = "merchant_id";
    public static final String EXTRA_KEY_MERCHANT_TITLE = "merchant_title";

    /**
     * FLAG_ACTIVITY_NEW_TASK allows this to be started from a non-Activity context such as the
     * application. A null loginDestination adds no extra.
     */
    public static void startLoginActivity(Context context, Class loginDestination) {
        Intent intent = new Intent(context, LoginActivity_.class);
        /** 在新的任务栈中启动 activity */
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Class implements Serializable, so this uses the Serializable overload of putExtra, and
        // the receiver reads the value with getSerializableExtra.
        if (loginDestination != null) intent.putExtra(EXTRA_KEY_LOGIN_DESTINATION, loginDestination);
        context.startActivity(intent);
    }

    /**
     * @param loginDestination 登录后跳转到 需要登陆才能执行的页面
     */
    public static void startOpenVipActivity(Context context, Class loginDestination) {
        Intent intent = new Intent(context, OpenVipActivity_.class);
        // Uses the same new-task flag and destination extra as startLoginActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (loginDestination != null) intent.putExtra(EXTRA_KEY_LOGIN_DESTINATION, loginDestination);
        context.startActivity(intent);
    }

    public static void startSetPasswordActivity(Context context, String phone) {
        Intent intent = new Intent(context, SetPasswordActivity_.class);
        intent.putExtra(EXTRA_KEY_PHONE, phone);
        context.startActivity(intent);
    }

    /**
     * The edited value comes back through activity.onActivityResult under requestCode. maxLength
     * is sent exactly as given, including 0.
     */
    public static void startEditActivity(Activity activity, int requestCode, String titleName, String hint, int inputType, int maxLength) {
        Intent intent = new Intent(activity, EditActivity_.class);
        intent.putExtra("activity_title", titleName);
        intent.putExtra("hint", hint);
        /** 0表示默认的输入方式 */
        if (inputType != 0) intent.putExtra("input_type", inputType);
        intent.putExtra("max_length", maxLength);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startOrderFormActivity(Context context, int title) {
        Intent intent = new Intent(context, OrderFormActivity_.class);
        // The title is an int stored under the "title" key rather than "activity_title", so
        // ActivityService.setActivityTitle does not pick it up.
        intent.putExtra(EXTRA_KEY_ACTIVITY_TITLE, title);
        context.startActivity(intent);
    }

    public static void startAccountOrderActivity(Context context, String activityTitle, String orderType) {
        Intent intent = new Intent(context, AccountOrderActivity_.class);
        intent.putExtra("activity_title", activityTitle);
        intent.putExtra(EXTRA_KEY_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    public static void startOrderDetailActivity(Context context, String orderNumber) {
        // Opens the detail without starting payment by passing startPay false.
        startOrderDetailActivity(context, orderNumber, false);
    }

    public static void startOrderDetailActivity(Context context, String orderNumber, boolean startPay) {
        Intent intent = new Intent(context, OrderDetailActivity_.class);
        intent.putExtra(EXTRA_KEY_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_KEY_START_PAY, startPay);
        context.startActivity(intent);
    }

    public static void startPayActivity(Activity activity, String orderNumber, int total, String commerceCategoryTitle, String orderType) {
        Intent intent = new Intent(activity, PayActivity_.class);
        intent.putExtra(EXTRA_KEY_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_KEY_ORDER_TOTAL, total);
        // The category title goes under BabymapIntent.EXTRA_KEY_ORDER_TITLE, a key from another
        // class. startActivitySuccessActivity puts the same value under
        // EXTRA_KEY_COMMERCE_CATEGORY_TITLE instead.
        intent.putExtra(BabymapIntent.EXTRA_KEY_ORDER_TITLE, commerceCategoryTitle);
        intent.putExtra(EXTRA_KEY_ORDER_TYPE, orderType);
        // The request code is fixed at 101, so the calling activity's onActivityResult has to
        // compare against 101 to recognise the pay result.
        activity.startActivityForResult(intent, 101);
    }

    public static void startActivitySuccessActivity(Context context, String commerceCategoryTitle, int total) {
        Intent intent = new Intent(context, PaySuccessActivity_.class);
        intent.putExtra(EXTRA_KEY_COMMERCE_CATEGORY_TITLE, commerceCategoryTitle);
        intent.putExtra(EXTRA_KEY_ORDER_TOTAL, total);
        context.startActivity(intent);
    }

    /**
     * lessonId is sent as an int, unlike the long category and merchant ids.
     */
    public static void startLessonFormActivity(Context context, int lessonId) {
        Intent intent = new Intent(context, LessonFormActivity_.class);
        intent.putExtra(EXTRA_KEY_LESSON_ID, lessonId);
        context.startActivity(intent);
    }

    public static void startMerchantListActivity(Context context, String title, long categoryId) {
        Intent intent = new Intent(context, MerchantListActivity_.class);
        // categoryId is a long, so the receiver must read it with getLongExtra; getIntExtra would
        // return its default value.
        intent.putExtra(EXTRA_KEY_CATEGORY_ID, categoryId);
        intent.putExtra("activity_title", title);
        context.startActivity(intent);
    }

    public static void startBranchMerchantListActivity(Context context, long categoryId, String parentTitle) {
        Intent intent = new Intent(context, MerchantBranchListActivity_.class);
        intent.putExtra(EXTRA_KEY_CATEGORY_ID, categoryId);
        intent.putExtra("activity_title", parentTitle);
        // parentTitle is sent twice: as "activity_title" for the title bar and under
        // EXTRA_KEY_MERCHANT_TITLE.
        intent.putExtra(EXTRA_KEY_MERCHANT_TITLE, parentTitle);
        context.startActivity(intent);
    }

    public static void startBespeakFormActivity(Context context, long merchantId) {
        Intent intent = new Intent(context, BespeakFormActivity_.class);
        // merchantId is also a long and must be read with getLongExtra.
        intent.putExtra(EXTRA_KEY_MERCHANT_ID, merchantId);
        context.startActivity(intent);
    }
}
