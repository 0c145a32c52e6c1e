package com.selsatix.client;

import android.app.Application;
import android.content.Context;

import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.util.Debug;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BugtagsUtil;

import org.lasque.tusdk.modules.components.edit.TuEditActionType;

/**
 * The application: image loader and crash reporting at start, the stored account, and the login
 * and VIP checks that screens run before an action that needs them.
 */
public class BabymapApplication extends Application {
    private static BabymapApplication instance;

    /**
     * The editor action the image screen picked; the TuSDK editor fragment opens with it.
     */
    private TuEditActionType actionType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BabymapImageLoader.initImageLoader(this, Debug.DEBUG);
        // crash reports come only from the test devices that BugtagsUtil lists
        if (BugtagsUtil.isDebugDevice(this)) {
            BugtagsUtil.init(this);
        }
    }

    public static BabymapApplication getInstance() {
        return instance;
    }

    public BabymapSharedPreferences getSp() {
        return BabymapSharedPreferences_.getInstance_(this);
    }

    public TuEditActionType getActionType() {
        return actionType;
    }

    public void setActionType(TuEditActionType actionType) {
        this.actionType = actionType;
    }

    /**
     * @return whether an account is logged in, by either generation of the login
     */
    public static boolean checkLogin() {
        return getInstance().getSp().getAccountInfo() != null;
    }

    /**
     * Opens the login screen when nobody is logged in.
     *
     * @return whether an account is logged in
     */
    public static boolean checkLogin(Context context) {
        if (checkLogin()) {
            return true;
        }
        BabymapIntent.startLoginSplashActivity(context);
        return false;
    }

    /**
     * Opens the VIP screen when the logged-in account is not VIP.
     *
     * @return whether the account is VIP
     */
    public static boolean checkVip(Context context) {
        AccountProfileModel account = getInstance().getSp().getAccountInfo();
        if (account != null && account.getLevel() == AccountProfileModel.LevelEnum.VIP) {
            return true;
        }
        BabymapIntentService.startOpenVipActivity(context, null);
        return false;
    }

    /**
     * The login check, then the VIP check; each opens its screen when it fails.
     */
    public static boolean checkLoginAndVip(Context context) {
        return checkLogin(context) && checkVip(context);
    }
}
