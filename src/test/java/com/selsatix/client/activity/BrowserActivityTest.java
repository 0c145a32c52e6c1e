/*
 * Tests BrowserActivity's bridge by calling its Java handlers as a page would, through
 * ShopSupport.callFromPage, and then reading what Java sent back. sentToPage marks the page as
 * loaded before reading the last evaluated script. The tests cover saving a board, a handler
 * answering by callback name, the right title button, the city picker, and a password reset that
 * also talks to the local server over HTTP along the path the reset page uses.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selsatix.client.R;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.request.request.IRegisterRequest;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.server.BabymapServer;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The in-app browser: the page's calls reach BabymapJavaScriptImpl through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void theCreateBoardPageSavesABoardOnTheServer() throws Exception {
        ShopSupport.login("13800000001");
        Activity host = ShopSupport.host();
        BabymapIntent.startCreateBoardHtml(host);
        Intent intent = ShopSupport.next(host);
        assertEquals("file:///android_asset/html/createBoard.html", intent.getStringExtra("url"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        BridgeWebView wv = browser.findViewById(R.id.wv);

        // The payload is the JSON the page would send: id 0, a name and a privacy level. The wait
        // below treats the browser finishing as the board being saved.
        ShopSupport.callFromPage(wv, "saveBoard",
                "{\"boardId\":0,\"boardName\":\"周末去哪儿\",\"privacyLevel\":\"TWO_DEGREE_OPEN\"}");

        ShopSupport.waitUntil("board saved", browser::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the browser through BabymapIntent.startBrowserActivity for the given url, so each
     * test gets the intent as the app builds it.
     */
    private BrowserActivity openPage(String url) {
        Activity host = ShopSupport.host();
        BabymapIntent.startBrowserActivity(host, url);
        return Robolectric.buildActivity(BrowserActivity.class, ShopSupport.next(host)).setup().get();
    }

    /** What the page last received from Java once it has loaded. */
    private static String sentToPage(BridgeWebView wv) {
        // Tells the WebView's client the page finished, as a real WebView would after loading. The
        // last script Java evaluated then holds what was sent to the page.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, wv.getUrl());
        return shadowOf(wv).getLastEvaluatedJavascript();
    }

    @Test
    public void aHandlerWithTwoNamedArgumentsAnswersThePage() throws Exception {
        BridgeWebView wv = openPage("file:///android_asset/html/createBoard.html").findViewById(R.id.wv);
        ShopSupport.callFromPage(wv, "getSellingInitials", "{\"text\":\"ab\",\"callbackName\":\"onInitials\"}");
        String js = sentToPage(wv);
        // The handler name echoes the callbackName given, and the data is the text in capitals:
        // "ab" gives "AB".
        assertTrue(js, js.contains("\"handlerName\":\"onInitials\"") && js.contains("\"data\":\"AB\""));
    }

    @Test
    public void theRightButtonThePageShowsIsForwardedToThePage() throws Exception {
        BrowserActivity browser = openPage("file:///android_asset/html/userInfo.html");
        BridgeWebView wv = browser.findViewById(R.id.wv);
        ShopSupport.callFromPage(wv, "setRightButtonStyle", "{\"visibility\":true,\"text\":\"保存\"}");
        TextView right = browser.findViewById(R.id.tv_activity_right);
        assertEquals("保存", right.getText().toString());
        right.performClick();
        // The click on the native button must reach the page as a clickRight call.
        assertTrue(sentToPage(wv).contains("\"handlerName\":\"clickRight\""));
    }

    @Test
    public void theCityThePagePicksInTheCityPickerIsSentBackToThePage() throws Exception {
        BrowserActivity browser = openPage("file:///android_asset/html/userInfo.html");
        BridgeWebView wv = browser.findViewById(R.id.wv);
        ShopSupport.callFromPage(wv, "showCityDialog", "{\"callbackName\":\"onCitySelected\"}");
        // Confirming with 确定 without touching the dialog still sends a choice that includes a
        // province.
        Screens.find(browser.getWindow().getDecorView(), "确定").performClick();
        String js = sentToPage(wv);
        assertTrue(js, js.contains("\"handlerName\":\"onCitySelected\"") && js.contains("province"));
    }

    @Test
    public void theResetPageAsksTheApiRootForACodeAndResetsThePassword() throws Exception {
        BabymapServer server = LocalServer.get();
        Activity host = ShopSupport.host();
        BabymapIntent.startResetPasswordHtml(host);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, ShopSupport.next(host)).setup().get();
        BridgeWebView wv = browser.findViewById(R.id.wv);
        try (InputStream in = browser.getAssets().open("html/resetPassword.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page builds its code request as apiUrl plus this path. Checking that text lets
            // the HTTP call below follow the page.
            assertTrue(page.contains("apiUrl + 'orders/sendVerifyCode?phoneNumber='"));
        }

        // the page's steps: the API root, its code request there, then the reset with the code
        ShopSupport.callFromPage(wv, "getApiUrl", "{\"callbackName\":\"onApiUrl\"}");
        String js = sentToPage(wv);
        // The script wraps one JSON object in a call. The text between the first '(' and the last
        // ')' is parsed, and its data field is the API root.
        String apiUrl = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getString("data");
        assertEquals(server.url(), apiUrl);
        HttpURLConnection send = (HttpURLConnection) new URL(apiUrl + "orders/sendVerifyCode?phoneNumber=13800000000").openConnection();
        send.setRequestMethod("POST");
        // The code is requested with a POST; the reset below then reads that phone's code from the
        // store.
        assertEquals(200, send.getResponseCode());
        ShopSupport.callFromPage(wv, "resetPassword", new JSONObject().put("phone", "13800000000")
                .put("password", "654321").put("verifyCode", server.store().codeFor("13800000000")).toString());

        ShopSupport.waitUntil("password reset", browser::isFinishing);
        // Builds the same resetPassword call without sending it and checks that its URL carries no
        // password query parameter.
        assertNull("the password is not in the URL", BabymapClient.getInstance(browser).getRequest(IRegisterRequest.class)
                .resetPassword("13800000000", "654321", "0").request().url().queryParameter("password"));
        // Getting a token when logging in with the new password shows the reset reached the
        // server.
        LoginResponseModel login = Screens.request(ILoginRequest.class).login("13800000000", "654321").toBlocking().first();
        assertTrue(login.getToken() != null);
    }
}
