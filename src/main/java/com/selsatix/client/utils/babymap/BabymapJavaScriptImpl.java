/*
 * Connects JavaScript running in a BridgeWebView to native features of the hosting
 * BrowserActivity: title-bar styling, alerts, toasts and loading dialogs, login, registration,
 * board and profile requests, image picking, a city picker, a date picker and sharing. Calls
 * arrive through the BabymapJavaScript interface. Results go back to the page through
 * wv.callHandler, using a handler name that the page usually supplies, and the page's reply to
 * each handler is only logged. Shared state consists of the stored back-callback name, which the
 * activity reads through isBackCallback and getBackCallbackName, and two dialogs that are created
 * on first use and then reused. Most successful network callbacks post EventBus events and then
 * finish the activity.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.activity.BoardDetailActivity;
import com.selsatix.client.activity.BrowserActivity;
import com.selsatix.client.activity.OtherLoginActivity;
import com.selsatix.client.activity.TranslucentBrowserActivity;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.bean.JSOptionDialogBean;
import com.selsatix.client.bean.JSShareOption;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.dialog.CityListDialog;
import com.selsatix.client.dialog.DobPickerDialog;
import com.selsatix.client.dialog.GeneralOptionDialog;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.listener.OnShareUrlListener;
import com.selsatix.client.manager.DialogManager;
import com.selsatix.client.model.BoardDetailDataBindingModel;
import com.selsatix.client.model.body.RegisterBody;
import com.selsatix.client.model.body.SaveProfileBody;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.model.library.MyBoardsResponseModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.callback.LoginRequestCallback;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IAccountRequest;
import com.selsatix.client.request.request.IBoardRequestV1;
import com.selsatix.client.request.request.ILoginRequestV1;
import com.selsatix.client.request.request.IRegisterRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.utils.CharacterParser;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.js.BabymapJavaScript;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Holds the hosting activity and web view given to the constructor, and acts on them for every
 * page request.
 */
public class BabymapJavaScriptImpl implements BabymapJavaScript {
    /**
     * The target of every UI call, and also the Context used for preferences, network clients and
     * dialogs.
     */
    private BrowserActivity activity;
    private BridgeWebView wv;
    /**
     * Name of a page handler registered for back handling; null or empty means the page has not
     * asked to intercept back.
     */
    private String mBackCallbackName;
    /**
     * Created on the first date request and kept, so later calls reuse the same dialog and only
     * replace its confirm listener.
     */
    private DobPickerDialog mDobPickerDialog;
    /**
     * Created lazily, like the date picker, and reused for every city request.
     */
    private CityListDialog mCityListDialog;

    public BabymapJavaScriptImpl(BridgeWebView wv, BrowserActivity activity) {
        this.wv = wv;
        this.activity = activity;
    }

    /**
     * Invokes the page handler with the fixed name clickRight, passing no data; the page's answer
     * is written to the log only.
     */
    public void clickRight() {
        wv.callHandler("clickRight", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d("clickRight---->" + data);
            }
        });
    }

    @Override
    public void back() {
        activity.onBackPressed();
    }

    @Override
    public void setBackCallbackName(String backCallbackName) {
        Logger.d("backCallbackName====>" + backCallbackName);
        this.mBackCallbackName = backCallbackName;
    }

    public String getBackCallbackName() {
        return mBackCallbackName;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so this is true only when a real handler name
     * was stored.
     */
    public boolean isBackCallback() {
        return !TextUtils.isEmpty(mBackCallbackName);
    }

    @Override
    public void close() {
        activity.finish();
    }

    @Override
    public void setAutoTitleEnable(boolean enable) {
        activity.setAutoTitleEnable(enable);
    }

    @Override
    public void setTitle(String title) {
        activity.setActivityTitle(title);
    }

    @Override
    public void setRightButtonStyle(boolean visibility, String text) {
        activity.setRightButtonVisibility(visibility ? View.VISIBLE : View.GONE);
        activity.setRightButtonText(text);
    }

    @Override
    public void setLeftButtonText(String text) {
        TextView tv = (TextView) activity.findViewById(R.id.tv_activity_left);
        if (!TextUtils.isEmpty(text)) {
            tv.setCompoundDrawables(null, null, null, null);
            tv.setText(text);
        }
    }

    @Override
    public void setRightButtonEnable(boolean enable) {
        activity.findViewById(R.id.tv_activity_right).setEnabled(enable);
    }

    @Override
    public void dialog(String title, String content, String positiveButton, final String positiveButtonCallback,
                       String negativeButton, final String negativeButtonCallback) {
        DialogManager.showAlertDialog(activity, title, content, positiveButton, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                wv.callHandler(positiveButtonCallback, null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.d(positiveButtonCallback + "---->" + data);
                    }
                });
            }
        }, negativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Skipping an empty name lets the page have a negative button that only closes the
                // dialog.
                if (!TextUtils.isEmpty(negativeButtonCallback)) {
                    wv.callHandler(negativeButtonCallback, null, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Logger.d(negativeButtonCallback + "---->" + data);

                        }
                    });
                }
            }
        });
    }

    @Override
    public void showLoading(String message) {
        ProgressDialog.show(activity, message);
    }

    @Override
    public void cancelLoading() {
        ProgressDialog.cancel();
    }

    @Override
    public void toast(String message) {
        if (!TextUtils.isEmpty(message)) {
            T.showToastCommon(activity, message);
        }
    }

    @Override
    public void getSellingInitials(String text, final String callbackName) {
        wv.callHandler(callbackName, CharacterParser.getInstance().getSellingInitials(text), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d(callbackName + "---->" + data);
            }
        });
    }

    @Override
    public void getAccountToken() {
        String token = BabymapSharedPreferences.getInstance(activity).getToken();
        wv.callHandler("setJsAccountToken", token, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d("setJsAccountToken---->" + data);
            }
        });
    }

    @Override
    public void getRegisterUnionId() {
        String unionId = RegistrationSharedPreferences.getInstance(activity).getUnionId();
        wv.callHandler("setJsRegisterUnionId", unionId, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d("setJsRegisterUnionId---->" + data);
            }
        });
    }

    @Override
    public void login(String phone, String password) {
        showLoading("正在登录");
        BabymapClient.getInstance(activity).getRequest(ILoginRequestV1.class).login(phone, password).enqueue(new LoginRequestCallback(activity));
    }

    @Override
    public void register(String registerBody) {
        Logger.d("registerBody received");
        RegisterBody register = GsonUtil.stringToObject(registerBody, RegisterBody.class);
        showLoading("正在注册");
        try {
            BabymapClient.getInstance(activity).getRequest(IRegisterRequest.class).addMobileAccount(register).enqueue(new LoginRequestCallback(activity));
        } catch (Exception e) {
            cancelLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void registerWechat(String registerBody) {
        Logger.d("registerBody received");
        RegisterBody register = GsonUtil.stringToObject(registerBody, RegisterBody.class);
        showLoading("正在注册");
        try {
            RegistrationSharedPreferences sp = RegistrationSharedPreferences.getInstance(activity);
            register.setUnionId(sp.getUnionId());
            register.setName(sp.getRegNickname());
            register.setImageUrl(sp.getImageUrl());
            register.setCity(sp.getUserCity());
            register.setNotes(sp.getNotes());

            BabymapClient.getInstance(activity).getRequest(IRegisterRequest.class).addWechatAccount(register).enqueue(new LoginRequestCallback(activity) {
                @Override
                public void onResponse(Call<LoginResponseModel> call, LoginResponseModel body, int code) {
                    // A missing body or a DISABLED status sends the user to the WeChat
                    // registration page instead of the normal login handling; any other response
                    // goes through the parent callback.
                    if (body == null || body.getStatus() == LoginResponseModel.StatusEnum.DISABLED) {
                        BabymapIntent.startWechatRegHtml(getContext());
                    } else {
                        super.onResponse(call, body, code);
                    }
                }
            });
        } catch (Exception e) {
            cancelLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void resetPassword(String phone, String password, String verifyCode) {
        showLoading("正在重置密码");
        BabymapClient.getInstance(activity).getRequest(IRegisterRequest.class).resetPassword(phone, password, verifyCode).enqueue(new SimpleRequestCallback<ErrorModel>((Context) activity) {
            @Override
            public void onResponse(Call<ErrorModel> call, ErrorModel response, int code) {
                T.showToastCommon(activity, "重置密码成功");
                ActivityCollector.finishActivity(OtherLoginActivity.class);
                activity.finish();
            }
        });
    }

    @Override
    public void saveBoard(final int boardId, String boardName, String privacyLevel) {
        if (BabymapApplication.checkLogin(activity)) {
            try {
                showLoading("正在保存");
                BabymapClient.getInstance(activity).getRequest(IBoardRequestV1.class).
                        saveBoard(boardId, boardName, privacyLevel).
                        enqueue(new SimpleRequestCallback<BoardDetailDataBindingModel>() {
                            @Override
                            public void onResponse(Call<BoardDetailDataBindingModel> call, BoardDetailDataBindingModel response, int code) {
                                // Posts the returned board and an empty MyPageModel so EventBus
                                // subscribers can refresh; the new MyPageModel carries no data and
                                // only serves as a signal.
                                EventBus.getDefault().post(response);
                                EventBus.getDefault().post(new MyPageModel());
                                if (boardId <= 0) {
                                    T.showToastCommon(activity, "创建成功");
                                } else {
                                    T.showToastCommon(activity, "修改成功");
                                }
                                activity.finish();
                            }
                        });
            } catch (Exception e) {
                // Only exceptions thrown while building or enqueueing the request reach this
                // point; the activity's hideLoading is called and a generic error toast is shown.
                e.printStackTrace();
                this.activity.hideLoading();
                T.showToastCommon(this.activity, "异常");
            }
        }
    }

    @Override
    public void deleteBoard(int boardId) {
        if (BabymapApplication.checkLogin(activity)) {
            this.activity.showLoading("正在删除");
            BabymapClient.getInstance(this.activity).getRequest(IBoardRequestV1.class).deleteBoard(boardId).
                    enqueue(new SimpleRequestCallback<MyBoardsResponseModel>() {
                        @Override
                        public void onResponse(Call<MyBoardsResponseModel> call, MyBoardsResponseModel response, int code) {
                            EventBus.getDefault().post(new MyPageModel());
                            T.showToastCommon(activity, "删除成功");
                            ActivityCollector.finishActivity(BoardDetailActivity.class);
                            activity.finish();
                        }
                    });
        }
    }

    @Override
    public void showDatePickerDialog(final String confirmBackName) {
        if (mDobPickerDialog == null) {
            mDobPickerDialog = new DobPickerDialog(activity);
        }
        mDobPickerDialog.setConfirmButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long selectDate = mDobPickerDialog.getSelectDate();
                // The selected date is the long from getSelectDate turned into a decimal string; a
                // value of 1500 would be sent as "1500".
                wv.callHandler(confirmBackName, selectDate + "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.d(confirmBackName + "---->" + data);
                    }
                });
            }
        });
        mDobPickerDialog.show();
    }

    @Override
    public void showOptionDialog(String optionJson) {
        final List<JSOptionDialogBean> dialogBean = GsonUtil.stringToObjectArray(optionJson, JSOptionDialogBean.class);
        String[] option = new String[dialogBean.size()];
        for (int i = 0; i < option.length; i++) {
            option[i] = dialogBean.get(i).getOptionName();
        }
        GeneralOptionDialog.getInstance().show(activity, option, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final JSOptionDialogBean bean = dialogBean.get(position);
                // The page handler named by the chosen option receives that option's name as its
                // data.
                wv.callHandler(bean.getOptionClickCallbackName(), bean.getOptionName(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.d(bean.getOptionClickCallbackName() + "---->" + data);
                    }
                });
            }
        });
    }

    @Override
    public void startImageSeletorComponent(String callbackName) {
        activity.setImageCallbackName(callbackName);
        BabymapIntent.startSingleImageActivity(activity, new RxBusResultSubscriber<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                BabymapIntent.startCropActivity(activity, imageRadioResultEvent.getResult().getOriginalPath());
            }
        });
    }

    @Override
    public void getAccountProfile(final String callbackName) {
        String profile = GsonUtil.objectToString(BabymapSharedPreferences.getInstance(activity).getAccountProfile());
        wv.callHandler(callbackName, profile, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d(callbackName + "---->" + data);
            }
        });
    }

    @Override
    public void showCityDialog(final String callbackName) {
        if (mCityListDialog == null) {
            mCityListDialog = new CityListDialog(activity);
        }
        mCityListDialog.show(new CityListDialog.OnCitySelectListener() {
            @Override
            public void onSelect(String province, String city, String district) {
                JSONObject json = new JSONObject();

                try {
                    json.put("province", province);
                    json.put("city", city);
                    json.put("district", district);
                    wv.callHandler(callbackName, json.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Logger.d(callbackName + "---->" + data);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void requestSaveProfile(final String profileJson) {
        final SaveProfileBody profileBody = GsonUtil.stringToObject(profileJson, SaveProfileBody.class);
        RetrofitClient.defaultSubscribe(RetrofitClient.with(activity)
                        .createService(IAccountRequest.class)
                        .requestSaveProfile(profileBody),
                new SimpleLoadingDialogSubscriber<AccountProfileModel>(activity) {
                    @Override
                    public void onResponse(AccountProfileModel response) {
                        // City and phone number from the submitted body overwrite the same fields
                        // in the server response before it is stored, so the saved profile keeps
                        // what the page sent for those two fields.
                        response.setCity(profileBody.getCity());
                        response.setPhoneNumber(profileBody.getPhoneNumber());
                        BabymapSharedPreferences.getInstance(activity)
                                .putAccountProfile(response);
                        // Posts the updated profile on EventBus so other screens can pick it up
                        // before this one finishes.
                        EventBus.getDefault().post(response);
                        T.showToastCommon(activity, "修改成功");
                        activity.finish();
                    }
                });
    }

    @Override
    public void getApiUrl(final String callbackName) {
        wv.callHandler(callbackName, System.getProperty("babymap.server", "http://api.example/v1/"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d(callbackName + "---->" + data);
            }
        });
    }

    @Override
    public void getVersionName(final String callbackName) {
        wv.callHandler(callbackName, AppInfo.getVersionName(activity), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.d(callbackName + "---->" + data);
            }
        });
    }

    @Override
    public void logout() {
        BabymapAlert.alertLogout(activity);
    }

    @Override
    public void setShareButtonEnable() {
        TextView tv = (TextView) activity.findViewById(R.id.tv_activity_right);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            Drawable share = activity.getResources().getDrawable(R.drawable.btn_share_selector);
            share.setBounds(0, 0, share.getIntrinsicWidth(), share.getIntrinsicHeight());
            tv.setCompoundDrawables(null, null, share, null);
            tv.setText("");
        }
    }

    @Override
    public void setTitleBarAlphaEnable(boolean enable) {
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.getBackground().setAlpha(enable ? 0 : 255);
        }
        if (activity instanceof TranslucentBrowserActivity) {
            ((TranslucentBrowserActivity) activity).setTitleBarAlphaEnable(enable);
        }
    }

    @Override
    public void startShareDialog(final String shareOptionJson) {
        final JSShareOption option = GsonUtil.stringToObject(shareOptionJson, JSShareOption.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareDialog.getInstance(activity)
                        .numColumns(option.getNumColumns())
                        .shareMedias(option.getShareMedias())
                        .shareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                            @Override
                            public void onShareItemClick(SHARE_MEDIA shareMedia) {
                                // Each tap shares the same title, content, target URL and image
                                // through the chosen medium, and OnShareUrlListener receives the
                                // target URL as well.
                                UmengSocialize.share(activity, shareMedia,
                                        option.getTitle(),
                                        option.getContent(),
                                        option.getTargetUrl(),
                                        option.getImageUrl(),
                                        new OnShareUrlListener(activity,option.getTargetUrl()));
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void startAddOrder(int activityId) {
        BabymapIntent.startActivityFormActivity(activity, activityId);
    }

    @Override
    public void startTelephone(String phone) {
        if(!TextUtils.isEmpty(phone)){
            BabymapIntent.startSystemTelActivity(activity,phone);
        }

    }

}
