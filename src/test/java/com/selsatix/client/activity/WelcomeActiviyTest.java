/*
 * Tests where the launcher screen leads. With the guide unseen it opens the guide, with the guide
 * seen and no login it opens the login splash, and with a stored login it opens MainActivity. For
 * the stored login, all three main tabs are checked against the server's seed data. A last test
 * follows the update check from MainActivity through the dialog to the downloaded APK. setUp
 * clears the login and guide state before each test, and waitForText pumps the main looper until
 * the responses arrive.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The start: where the launcher screen leads, and the main tabs showing what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActiviyTest {
    private Context context;
    private BabymapSharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        // Fetches the shared local server instance first, before any screen sends requests.
        LocalServer.get();
        context = RuntimeEnvironment.getApplication();
        // Two preference handles are in use: this one, taken from the context, and the
        // application's own. Both are cleared below.
        sp = BabymapSharedPreferences.getInstance(context);
        // Clearing the profile, the user info and the guide version lets each test set up its own
        // login and guide state.
        sp.removeAccountProfile();
        sp.putGuideVersion("");
        BabymapApplication.getInstance().getSp().removeUserinfo();
    }

    /**
     * Returns the class name of the activity that the given one started next. The call throws a
     * NullPointerException if nothing was started, because getNextStartedActivity then returns
     * null.
     */
    private String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aFirstRunOpensTheGuide() {
        WelcomeActiviy welcome = Robolectric.buildActivity(WelcomeActiviy.class).setup().get();
        assertEquals(GuideActivity.class.getName(), next(welcome));
    }

    @Test
    public void withTheGuideSeenAndNobodyLoggedInItOpensTheLoginSplash() {
        // Storing the app's own version name as the guide version marks the guide as seen.
        sp.putGuideVersion(AppInfo.getVersionName(context));
        WelcomeActiviy welcome = Robolectric.buildActivity(WelcomeActiviy.class).setup().get();
        assertEquals(LoginSplashActivity.class.getName(), next(welcome));
    }

    @Test
    public void aStoredLoginOpensTheMainTabsThatShowTheServersData() throws Exception {
        // A real login against the local server supplies a valid token and profile.
        LoginResponseModel login = RetrofitClient.with(context).createService(ILoginRequest.class)
                .login("13800000001", "123456").toBlocking().first();
        // Storing the token and profile gives WelcomeActiviy a stored login to find.
        sp.putAccountProfile(login.getToken(), login.getAccountProfile());
        sp.putGuideVersion(AppInfo.getVersionName(context));

        WelcomeActiviy welcome = Robolectric.buildActivity(WelcomeActiviy.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(welcome));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // home feed: the newest pin, a friend's
        waitForText(root, "天天第一次看海");
        main.findViewById(R.id.tv_tab_contacts).performClick();
        // Tabs count from 0: the feed is 0, contacts is 1 and the account tab is 2.
        assertEquals(1, main.getCurrentItem());
        waitForText(root, "乐乐爸爸");
        main.findViewById(R.id.tv_tab_account).performClick();
        assertEquals(2, main.getCurrentItem());
        waitForText(root, "小雨的成长");
    }

    @Test
    public void aStoredLoginIsOfferedTheServersNewVersionAndAcceptingDownloadsIt() throws Exception {
        Screens.login("13800000001");
        sp.putGuideVersion(AppInfo.getVersionName(context));
        WelcomeActiviy welcome = Robolectric.buildActivity(WelcomeActiviy.class).setup().get();
        // MainActivity is built from the intent that WelcomeActiviy started, so it gets the same
        // extras.
        Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();

        // the check runs 500 ms after the launch; the server's version is newer than the app's
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null));
        // The dialog shows the server's release notes, including the trailing newline.
        Screens.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修复已知问题\n");
        // Accepting the dialog starts the download.
        Screens.confirm();
        // The download lands in the app's external Downloads dir under this name.
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "selsatix_2.apk");
        assertTrue("downloaded " + apk, Screens.await(apk::exists));
        // The file's bytes must match what the server served.
        assertEquals("selsatix version 2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** The requests answer on the main looper: run it until the text shows, 10 s at most. */
    private static void waitForText(View root, String text) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. Each round advances the main looper's clock and
        // then sleeps, which gives the request threads real time to answer.
        for (int i = 0; i < 200 && !hasText(root, text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails with the missing text in the message if it never appeared.
        assertTrue("shows " + text, hasText(root, text));
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string.
     */
    private static boolean hasText(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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
}
