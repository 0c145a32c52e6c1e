package com.selsatix.client.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers for the social screens: a login against the server stand-in, and waits for answers. */
public final class Screens {

    private Screens() {
    }

    /** Logs the seed account with this phone in, as the app stores a login. */
    public static void login(String phone) throws Exception {
        LocalServer.get();
        store(request(ILoginRequest.class).login(phone, "123456").toBlocking().first());
    }

    /** Logs the seed's WeChat user in. */
    public static void loginWeChat(String unionId) throws Exception {
        LocalServer.get();
        store(request(ILoginRequest.class).loginByThirdParty(unionId, "WECHAT").toBlocking().first());
    }

    /** Stores the login as the app does, through the stored values of both generations. */
    private static void store(LoginResponseModel login) {
        Context context = RuntimeEnvironment.getApplication();
        BabymapSharedPreferences.getInstance(context).putAccountProfile(login.getToken(), login.getAccountProfile());
        BabymapApplication.getInstance().getSp().putToken(login.getToken());
        BabymapApplication.getInstance().getSp().putAccountInfo(login.getAccountProfile());
    }

    /** The app's Retrofit API as the logged-in user, to set up or read the server's state. */
    public static <T> T request(Class<T> api) {
        return RetrofitClient.with(RuntimeEnvironment.getApplication()).createService(api);
    }

    /** The requests answer on the main looper: run it until the condition holds, 10 s at most. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Waits until a shown view has this text, and returns it. */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        await(() -> find(root, text) != null);
        TextView view = find(root, text);
        assertNotNull("shows " + text, view);
        return view;
    }

    /** The list row (a RecyclerView's or a ListView's child) that holds this view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
