package com.selsatix.client.devtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.server.BabymapServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a suite test (its name matches none of surefire's patterns); RunApp runs it. Starts the
 * server stand-in with its seed on a free loopback port, points the app at it (babymap.server),
 * launches the manifest's launcher activity as a new user does, and follows each activity that a
 * screen starts. Where a screen waits for the user, it takes the step a new user takes: through
 * the guide, then the WeChat sign-in of the login splash (the sign-in stand-in answers with the
 * seed's WeChat user, system property umeng.uid), then each tab of the main screen. Then the app
 * starts again with the stored login, and the main screen offers the server's newer version,
 * which it accepts and downloads. Each screen's visible texts are printed and its screenshot
 * written to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private int screens;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        BabymapServer server = BabymapServer.start(0, BabymapServer.SEED);
        System.setProperty("babymap.server", server.url());
        if (System.getProperty("umeng.uid") == null) {
            System.setProperty("umeng.uid", "wx-union-1004");
        }
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Activity activity = follow(start(launch));
            // the guide: a tap on each page, the last one enters the app
            for (int i = 0; i < 4; i++) {
                currentPage(activity).performClick();
                settle();
            }
            activity = follow(activity);
            // the login splash: WeChat sign-in
            findText(activity.getWindow().getDecorView(), activity.getString(R.string.btn_login_wechat)).performClick();
            settle();
            activity = follow(activity);
            // the main screen: each tab
            activity.findViewById(R.id.tv_tab_contacts).performClick();
            settle();
            show(activity, "contacts");
            activity.findViewById(R.id.tv_tab_account).performClick();
            settle();
            show(activity, "account");
            // the app closes, and starts again with the stored login: the launch opens the main
            // screen at once and checks for an update 500 ms later
            for (ActivityController<?> controller : controllers) {
                controller.pause().stop().destroy();
            }
            Activity welcome = open(launch);
            show(welcome.getWindow().getDecorView(), welcome.getClass().getSimpleName());
            activity = follow(welcome);
            Dialog update = ShadowDialog.getLatestDialog();
            show(update.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-update");
            ((AlertDialog) update).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            File apk = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "selsatix_2.apk");
            for (int i = 0; i < 100 && !apk.exists(); i++) {
                Thread.sleep(100);
            }
            System.out.println("   Downloaded: " + apk + " (" + apk.length() + " bytes)");
        } finally {
            server.stop();
        }
    }

    /** The page that the guide's pager shows: its pages lie side by side, one width apart. */
    private static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static View findText(View v, CharSequence text) {
        if (v instanceof TextView && text.toString().equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Activity start(Intent intent) throws Exception {
        Activity activity = open(intent);
        settle();
        show(activity, null);
        return activity;
    }

    private Activity open(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts each activity that the current one starts, and returns the last one shown. */
    private Activity follow(Activity activity) throws Exception {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                || (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    /** Lets the main looper run what the background requests and image loads post to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity, String part) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + (part == null ? "" : "-" + part));
    }

    private void show(View root, String name) throws Exception {
        System.out.println("== Screen " + (++screens) + ": " + name);
        printTexts(root);
        File out = new File(System.getProperty("screenshots", "target/screenshots"),
                String.format("%02d-%s.png", screens, name));
        out.getAbsoluteFile().getParentFile().mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("   Screenshot: " + out.getPath());
        }
    }

    private static void printTexts(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("   [" + v.getClass().getSimpleName() + "] " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }
}
