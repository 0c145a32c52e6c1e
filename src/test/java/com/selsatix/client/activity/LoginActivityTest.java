/*
 * Robolectric tests for logging in by phone and password, refusing a wrong password, logging in
 * through WeChat, and the login screen's links. Its static helpers are shared with other screen
 * tests. type sets a field, next takes the next started intent, and waitFor idles the main looper
 * until a condition holds. newAccount registers and stores a fresh phone account, and newPhone
 * makes an unused number. Login state is read back from the app's shared preferences.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.request.IRegisterRequest;
import com.selsatix.client.response.OnLoginResponseListener;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in with phone and password or a third party, and the links from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Counts the numbers newPhone has made, so that two calls within the same microsecond still
     * differ.
     */
    private static int accounts;
    /**
     * The app's preferences, where a login stores its token, account info and account type.
     */
    private BabymapSharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        // The local server is obtained before any screen talks to it.
        LocalServer.get();
        sp = BabymapApplication.getInstance().getSp();
    }

    @After
    public void tearDown() {
        // weChatLogIn sets this system property; clearing it keeps it out of the tests that run
        // later in the same JVM.
        System.clearProperty("umeng.uid");
    }

    @Test
    public void phoneAndPasswordLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.ed_username, "13800000001");
        type(login, R.id.ed_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The token appears in the preferences only once the server's answer has been handled on
        // the main looper.
        waitFor(() -> !TextUtils.isEmpty(sp.getToken()));
        // 01001 is the user id the server gives 13800000001.
        assertEquals("01001", sp.getAccountInfo().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.ed_username, "13800000001");
        type(login, R.id.ed_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // waitFor does not fail on timeout, so the toast text is asserted again after it.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(sp.getToken()));
    }

    @Test
    public void weChatLogIn() {
        // The WeChat login is expected to use the union id set in this property.
        System.setProperty("umeng.uid", "wx-union-1004");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering com.tencent.mm with the shadow package manager makes WeChat look installed
        // to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.btn_login_wechat).performClick();
        waitFor(() -> !TextUtils.isEmpty(sp.getToken()));
        assertEquals(UserType.WECHAT, sp.getAccountType());
        assertTrue(login.isFinishing());
    }

    @Test
    public void linksOpenRegisterFindPasswordAndTheAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // The title's right button opens registration.
        login.findViewById(R.id.btn_title_right).performClick();
        assertEquals(RegisterActivity_.class.getName(), next(login).getComponent().getClassName());
        login.findViewById(R.id.tv_find_pwd).performClick();
        assertEquals(FindPasswordActivity_.class.getName(), next(login).getComponent().getClassName());
        login.findViewById(R.id.tv_user_agreement).performClick();
        Intent browser = next(login);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The agreement opens in BrowserActivity with this URL under BabymapIntent.EXTRA_KEY_URL.
        assertEquals("http://app.example/m/agreements/user_protocol", browser.getStringExtra(BabymapIntent.EXTRA_KEY_URL));
    }

    /** A new phone account (password 123456, no baby yet), logged in as the G1 screens store it. */
    static String newAccount() throws Exception {
        LocalServer.get();
        String phone = newPhone();
        // Registers synchronously through the API (execute().body()), not through the register
        // screen.
        LoginResponseModel login = BabymapClient.getInstance(RuntimeEnvironment.getApplication())
                .getRequest(IRegisterRequest.class)
                .addMobileAccount(phone, "123456", null, null, null, 0, null).execute().body();
        // Storing the response as a login leaves the new account logged in for the screen the
        // caller opens next.
        new OnLoginResponseListener().saveUserinfo(login);
        return phone;
    }

    /** A phone number no account holds yet. */
    static String newPhone() {
        // Microseconds plus the counter, modulo 100000000, give at most 8 digits, which %08d pads
        // with zeros; for example, 42 gives 13900000042. The number always has 11 digits.
        return String.format("139%08d", (System.nanoTime() / 1000 + ++accounts) % 100000000);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each call takes one started intent off the queue, so repeated calls walk through the starts
     * in order; null when none is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Volley and Rx answer on the main looper: idle it until the answer has arrived, 10 s at most. */
    static void waitFor(BooleanSupplier arrived) {
        // Up to 1000 rounds of idle plus a 10 ms sleep, about 10 s. The loop stops as soon as the
        // condition holds and returns silently if it never does.
        for (int i = 0; i < 1000 && !arrived.getAsBoolean(); i++) {
            // Runs the tasks queued on the main looper, which is where the answers are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of letting it continue.
                throw new AssertionError(e);
            }
        }
    }
}
