/*
 * Static helpers that each show a confirmation dialog through DialogManager. On confirm, each
 * helper either sends a network request or runs a listener the caller supplied. Requests are built
 * inside the confirm lambda from BabymapClient or RetrofitClient, so nothing is sent unless the
 * user confirms. Results reach the caller's callback or subscriber, or appear as toasts, snackbars
 * and EventBus posts. As used here, showAlertDialog takes context, title, message, confirm text,
 * confirm listener, cancel text and cancel listener, in that order.
 */
package com.selsatix.client.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.eventbus.DeletePinEvent;
import com.selsatix.client.manager.DialogManager;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.BoardEditResponseModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IConnectionsRequestV1;
import com.selsatix.client.request.request.INotificationRequest;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleConfirmSubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.service.AccountService;
import com.selsatix.client.utils.android.S;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapApplicationManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Babymap 常用的警告窗口.
 * <p>
 * 注:此类应用对象为Activity。
 */
public class BabymapAlert {
    public static void alertAddPinBackPressed(Activity activity, DialogInterface.OnClickListener
            onClickClearListener) {
        // The caller's listener is the confirm action, so whatever clearing it does runs only
        // after the user accepts the warning; no title, labels or cancel handler are passed.
        DialogManager.showAlertDialog(activity, null, activity.getString(R
                .string.alert_pin_warning), null, onClickClearListener, null, null);
    }

    public static void alertDeleteContact(final Context context, final View view, String
        friendUserId, SimpleRequestCallback callback, DialogInterface.OnClickListener
        onClickCancelListener) {
        // The progress dialog opens before the delete call is queued, and the caller's callback
        // receives the response; onClickCancelListener is wired only to the negative button.
        DialogManager.showAlertDialog(context, null, context.getString(R.string.alert_delete_contact),
            null, (dialog, which) -> {
                ProgressDialog.show(context, "正在删除");
                BabymapClient.getInstance(context)
                    .getRequest(IConnectionsRequestV1.class)
                    .deteleFriend(friendUserId)
                    .enqueue(callback);
            }, null, onClickCancelListener);
    }

    public static void alertInviteContact(final Context context, final View view,
        String oneDegreeFriendUserId, String name, String inviteeUserId, String friendName) {

        // name fills the first placeholder of the resource string and friendName the second.
        String content = String.format(context.getString(R.string.alert_add_friend), name, friendName);

        DialogManager.showAlertDialog(context, context.getString(R.string.alert_add_friend_title),
            content, null, (dialog, which) -> {
                ProgressDialog.show(context, "正在发送邀请");
                BabymapClient.getInstance(context)
                    .getRequest(IConnectionsRequestV1.class)
                    .sendAddFriendMessage(oneDegreeFriendUserId, inviteeUserId)
                    .enqueue(new SimpleRequestCallback<Object>(context) {
                        @Override
                        public void onResponse(Call<Object> call, Object responseResult, int requestId) {
                            S.showSnackbarCommon(view, "发送成功");
                        }
                    });
            }, null, null);
    }

    public static void alertDeletePin(Context context, String pinId) {

        DialogManager.showAlertDialog(context, null,
            context.getString(R.string.alert_delete_pin), null, (dialog, which) -> {
                RetrofitClient.defaultSubscribe(RetrofitClient.with(context).createService(IPinRequest.class).deletePin(pinId), new SimpleConfirmSubscriber(context) {
                    @Override
                    public void onResponse(Object pin) {
                        // The base handler runs first, then three events are posted. The
                        // DeletePinEvent carries the pin id, while the new BoardDetailModel and
                        // MyPageModel instances carry no data set here and only notify subscribers
                        // of those types.
                        super.onResponse(pin);
                        T.showToastCommon(context,"删除成功");
                        EventBus.getDefault().post(new DeletePinEvent(pinId));
                        EventBus.getDefault().post(new BoardDetailModel());
                        EventBus.getDefault().post(new MyPageModel());
                    }
                });
            }, null, null);

    }

    public static void alertClearNotification(Context context) {
        DialogManager.showAlertDialog(context, null, context.getString(R.string.alert_clear_notification)
            , null, (dialog, which) -> {
                RetrofitClient.defaultSubscribe(RetrofitClient.with(context).createService(INotificationRequest.class)
                    .deleteAllNotification(), new SimpleConfirmSubscriber(context) {
                    @Override
                    public void onResponse(Object object) {
                        // Unlike alertDeletePin, the toast comes before the base handler, and no
                        // EventBus event is posted.
                        T.showToastCommon(context,"清除成功");
                        super.onResponse(object);
                    }
                });

            }, null, null);
    }

    public static void alertRemovePostPin(Context context,
                                          String fromPinId, String toPinId, SimpleLoadingDialogSubscriber<BoardEditResponseModel> subscriber) {
        // Confirm and cancel labels come from resources here instead of DialogManager's defaults;
        // the caller's subscriber receives the relievePostRelation result, and cancel has no
        // handler.
        DialogManager.showAlertDialog(context, null,
                context.getString(R.string.alert_remove_post_pin), context.getString(R.string.alert_remove_post_pin_confirm), (dialog, which) -> {
            //点击确认
            RetrofitClient.defaultSubscribe(RetrofitClient.with(context).createService(IPinRequest.class).relievePostRelation(fromPinId, toPinId), subscriber);
        }, context.getString(R.string.alert_remove_post_pin_cancel), null);
    }

    public static void alertLogout(Context context) {
        // Confirming hands the whole logout to AccountService; cancel has no handler.
        DialogManager.showAlertDialog(context, null,
            context.getString(R.string.alert_logout), null, (dialog, which) -> {
                //点击确认
                AccountService.logout(context);
            }, null, null);
    }

    public static void alertNewVersion(Context context, String info, boolean isRequire, DialogInterface
            .OnClickListener onClickConfirmListener) {
        // For a required update the negative button reads as exit and its handler quits the app
        // through BabymapApplicationManager; for an optional one it only closes the dialog.
        String cancelText = isRequire ? context.getString(R.string.alert_exit) : context.getString(R.string.alert_cancel);

        AlertDialog alertDialog = DialogManager.create(context, context.getString(R.string
            .alert_new_version), info, context.getString(R.string.alert_go_update),
            onClickConfirmListener, cancelText, (dialog, which) -> {
                if (isRequire) BabymapApplicationManager.exit(context);
            });

        // Not cancelable, so back presses and outside taps cannot dismiss it; the user must press
        // one of the two buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public static void alertBackOrder(Context context, DialogInterface.OnClickListener
            onClickConfirmListener) {
        // Only the confirm action comes from the caller; title, labels and cancel handling are
        // left to DialogManager.
        DialogManager.showAlertDialog(context, null, context.getString(R.string
            .alert_order_form_back_tips), null, onClickConfirmListener, null, null);
    }
}
