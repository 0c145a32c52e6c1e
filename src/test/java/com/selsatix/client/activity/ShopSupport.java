package com.selsatix.client.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.base.BaseFragmentActivity;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the merchant, VIP, coupon and order screen tests: log in, wait, read, call as a page. */
public final class ShopSupport {

    private ShopSupport() {
    }

    /**
     * Starts the server stand-in and stores the login of the seed's account, or none for null,
     * through each store the two generations keep (each a singleton).
     */
    public static Context login(String phone) throws Exception {
        LocalServer.get();
        Context context = RuntimeEnvironment.getApplication();
        LoginResponseModel login = phone == null ? null : RetrofitClient.with(context)
                .createService(ILoginRequest.class).login(phone, "123456").toBlocking().first();
        BabymapSharedPreferences sp = BabymapSharedPreferences.getInstance(context);
        com.selsatix.client.util.babymap.BabymapSharedPreferences[] olds = {
                com.selsatix.client.util.babymap.BabymapSharedPreferences.getInstance(context),
                BabymapApplication.getInstance().getSp()};
        sp.removeAccountProfile();
        for (com.selsatix.client.util.babymap.BabymapSharedPreferences old : olds) {
            old.removeUserinfo();
            if (login != null) {
                old.putToken(login.getToken());
                old.putAccountInfo(login.getAccountProfile());
            }
        }
        if (login != null) {
            sp.putAccountProfile(login.getToken(), login.getAccountProfile());
        }
        return context;
    }

    /** The share stand-in offers WeChat only where its client is installed. */
    public static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Waits for the share dialog and taps a share target. */
    public static void share(int target) throws InterruptedException {
        waitUntil("share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.selsatix.client.R.id.gv_share_option) != null);
        GridView options = ShadowDialog.getLatestDialog().findViewById(com.selsatix.client.R.id.gv_share_option);
        options.performItemClick(null, target, target);
    }

    /** A screen of the old generation that shows one tab, as the old main screen did. */
    public static class TabHost extends BaseFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }

        @Override
        protected int getContentId() {
            return android.R.id.custom;
        }

        @Override
        protected void initFragment() {
        }

        @Override
        protected void afterViews() {
        }
    }

    public static TabHost showTab(Fragment tab) {
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, tab).commitNow();
        return host;
    }

    /** A screen to start others from, as the app's own screens do. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits for a row that shows the text, as the list's adapter draws it, and gives its position. */
    public static int rowOf(ListView list, String text) throws InterruptedException {
        waitUntil("shows " + text, () -> rowOfNow(list, text) >= 0);
        return rowOfNow(list, text);
    }

    static int rowOfNow(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null && hasText(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Calls a Java handler the way the page's window.WebViewJavascriptBridge.callHandler does. */
    public static void callFromPage(WebView wv, String handlerName, String data) throws Exception {
        Object port = shadowOf(wv).getJavascriptInterface("__javaBridge");
        org.json.JSONObject message = new org.json.JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", data);
        message.put("callbackId", "js_cb_0");
        java.lang.reflect.Method send = port.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(port, message.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
