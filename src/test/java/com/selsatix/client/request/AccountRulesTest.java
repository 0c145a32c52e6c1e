/*
 * Runs the app's Retrofit clients and its VerifyRequest and UserRequest helpers against the
 * in-process BabymapServer from LocalServer, and checks the login, token and registration rules.
 * setUp fetches the server, which also sets the babymap.server property and clears the preference
 * singletons. It then removes any stored account from both preference classes, so each test starts
 * with no token or profile. The Retrofit calls block on their RxJava observables, while the
 * registration test gets its answers on the main looper and polls for them with waitFor.
 */
package com.selsatix.client.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.model.library.MyConnectionsPageModel;
import com.selsatix.client.request.request.IConnectionsRequest;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;
import com.selsatix.server.BabymapServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.adapter.rxjava.HttpException;

/** The account rules the jobs rest on, through the app's clients against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private BabymapServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        // Runs before any RetrofitClient is built, because the clients take their base URL from
        // the property this call sets.
        server = LocalServer.get();
        context = RuntimeEnvironment.getApplication();
        // Both preference classes are cleared so that no token from an earlier test reaches the
        // server; a token left over would break the 401 check in
        // requestWithoutTokenIsRefusedAndTheStoredTokenIsSent.
        BabymapSharedPreferences.getInstance(context).removeAccountProfile();
        BabymapApplication.getInstance().getSp().removeUserinfo();
    }

    @Test
    public void logInNeedsTheRightPassword() throws IOException {
        ILoginRequest login = RetrofitClient.with(context).createService(ILoginRequest.class);

        // A wrong password must fail with HTTP 400 and the server's error text, which errorMessage
        // reads from the JSON error body.
        HttpException refused = assertThrows(HttpException.class,
                () -> login.login("13800000001", "wrong").toBlocking().first());
        assertEquals(400, refused.code());
        assertEquals("用户名或密码错误", errorMessage(refused));
        assertNull("the password is not in the URL", refused.response().raw().request().url().queryParameter("password"));

        // With the right password the seeded account, user id 01001, gets a non-empty token.
        LoginResponseModel response = login.login("13800000001", "123456").toBlocking().first();
        assertFalse(TextUtils.isEmpty(response.getToken()));
        assertEquals("01001", response.getAccountProfile().getUserId());
    }

    @Test
    public void requestWithoutTokenIsRefusedAndTheStoredTokenIsSent() {
        IConnectionsRequest connections = RetrofitClient.with(context).createService(IConnectionsRequest.class);

        // setUp removed any stored token, so this call goes out without one and is answered with
        // 401.
        HttpException refused = assertThrows(HttpException.class,
                () -> connections.getConnectionsMainPage().toBlocking().first());
        assertEquals(401, refused.code());

        LoginResponseModel login = RetrofitClient.with(context).createService(ILoginRequest.class)
                .login("13800000001", "123456").toBlocking().first();
        // The service object was created before the token was stored and still sends it on the
        // next call, so the token is picked up per request; the first friend of 01001 is 01002.
        BabymapSharedPreferences.getInstance(context).putAccountProfile(login.getToken(), login.getAccountProfile());
        MyConnectionsPageModel page = connections.getConnectionsMainPage().toBlocking().first();
        assertEquals("01002", page.getFriendList().get(0).getFriendUserId());
    }

    @Test
    public void registrationNeedsTheCodeSentToThatPhone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String phone = "13912340007";
        // The listener ignores the answer; the test instead polls the server's store until a code
        // exists for this phone.
        VerifyRequest.sendVerifyCode(activity, phone, false, new OnResponseListener<LoginResponseModel>() {
            @Override
            public void onResponseSuccess(LoginResponseModel response) {
            }
        });
        waitFor(() -> server.store().codeFor(phone) != null);
        String code = server.store().codeFor(phone);

        // Picks a code that surely differs from the issued one: 000001 if the issued code is
        // 000000, otherwise 000000.
        UserRequest.registerAccount(activity, UserType.MOBILE, phone, "abc123", code.equals("000000") ? "000001" : "000000");
        // A refused registration reports its error as a toast; the login answered with 400 below
        // confirms that no account was made.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ILoginRequest login = RetrofitClient.with(context).createService(ILoginRequest.class);
        assertEquals(400, assertThrows(HttpException.class, () -> login.login(phone, "abc123").toBlocking().first()).code());

        // The successful registration stores its session in the util.babymap preferences returned
        // by BabymapApplication.getSp, so the test polls that token.
        com.selsatix.client.util.babymap.BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();
        UserRequest.registerAccount(activity, UserType.MOBILE, phone, "abc123", code);
        waitFor(() -> !TextUtils.isEmpty(sp.getToken()));
        assertEquals(phone, sp.getAccountInfo().getPhoneNumber());
        assertFalse(TextUtils.isEmpty(login.login(phone, "abc123").toBlocking().first().getToken()));
    }

    private static String errorMessage(HttpException e) throws IOException {
        // Parses the failed response's error body as JSON into ErrorModel and returns its message;
        // OkHttp lets a response body be read only once.
        return new Gson().fromJson(e.response().errorBody().string(), ErrorModel.class).getMessage();
    }

    /** Volley answers on the main looper: idle it until the answer has arrived, 10 s at most. */
    private static void waitFor(BooleanSupplier arrived) {
        // Polls up to 1000 times, sleeping 10 ms each time, and returns without failing when time
        // runs out, so the assertion that follows reports the failure.
        for (int i = 0; i < 1000 && !arrived.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
