/*
 * Tests the phone login and register pages by opening them as the other-login screen does. It then
 * calls the bridge handler that a page's form would call, passing a JSON payload. setUp calls the
 * local server's get before any screen is built and keeps the app's shared preferences. Each test
 * watches those preferences for a stored token to know that the Java side has finished.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.next;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The other ways in: the phone login and register pages, whose forms call the app's Java side
 * through the bridge (the pages' JavaScript does not run here).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginActivityTest {
    private BabymapSharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        LocalServer.get();
        sp = BabymapSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the button with the given label and asserts that the started intent points the
     * browser at the named asset page. It then builds the browser screen from that same intent, so
     * the bridge view is the one the app would show.
     */
    private BridgeWebView openPage(String button, String page) {
        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        Screens.find(other.getWindow().getDecorView(), button).performClick();
        Intent intent = next(other);
        assertEquals("file:///android_asset/html/" + page, intent.getStringExtra("url"));
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get().findViewById(R.id.wv);
    }

    @Test
    public void thePhoneLoginPageLogsIn() throws Exception {
        BridgeWebView wv = openPage("手机号登录", "loginWithPhone.html");
        // The handler name and fields match what the page's login form passes.
        ShopSupport.callFromPage(wv, "login", "{\"phone\":\"13800000002\",\"password\":\"123456\"}");
        // An empty token means the login has not finished yet, so waitFor keeps running the main
        // looper until one is stored.
        waitFor(() -> !TextUtils.isEmpty(sp.getToken()));
        // The stored profile must be the account of the phone that was used, identified here by
        // its user id.
        assertEquals("01002", sp.getAccountProfile().getUserId());
    }

    @Test
    public void theRegisterPageMakesTheAccount() throws Exception {
        // newPhone supplies the number, so registration does not run into an account that already
        // exists.
        String phone = LoginActivityTest.newPhone();
        BridgeWebView wv = openPage("手机号注册", "registerWithPhone.html");
        // registerBody is itself a JSON string nested inside the outer JSON, which is why its
        // quotes are escaped twice.
        ShopSupport.callFromPage(wv, "register", "{\"registerBody\":\"{\\\"mobileNumber\\\":\\\"" + phone
                + "\\\",\\\"password\\\":\\\"abc123\\\",\\\"name\\\":\\\"豆豆妈妈\\\"}\"}");
        waitFor(() -> !TextUtils.isEmpty(sp.getToken()));
        assertEquals(phone, sp.getAccountProfile().getPhoneNumber());
        // Logging in again through the request interface shows that the account exists on the
        // server with the password that was sent, not only in local storage.
        assertFalse(TextUtils.isEmpty(RetrofitClient.with(wv.getContext()).createService(ILoginRequest.class)
                .login(phone, "abc123").toBlocking().first().getToken()));
    }
}
