package com.selsatix.client.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.bean.ShareMenuBean;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the pin screens' tests share: log in against the server stand-in, open a pin, wait, find and click. */
final class PinScreens {

    private PinScreens() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in a seed account (password 123456) and stores it as the app does. */
    static void login(String phone) throws Exception {
        try {
            // a loading dialog that an earlier test left open belongs to that test's main looper
            ProgressDialog.cancel();
        } catch (IllegalStateException ignored) {
        }
        Screens.login(phone);
    }

    static IPinRequest pins() {
        return RetrofitClient.with(context()).createService(IPinRequest.class);
    }

    /** The activity started from another one, built with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("started " + type.getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens a pin as BabymapIntent.startPinDetailActivity does. */
    static PinDetailActivity start(String pinId) {
        Activity from = host();
        BabymapIntent.startPinDetailActivity(from, pinId);
        return next(from, PinDetailActivity.class);
    }

    /** Opens a pin and waits for its text. */
    static PinDetailActivity openPin(String pinId, String text) throws InterruptedException {
        PinDetailActivity pin = start(pinId);
        waitForText(pin, text);
        return pin;
    }

    /** The requests answer on the main looper: run it until the condition holds, 10 s at most. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        assertTrue(what, idleUntil(condition));
        settle();
    }

    /** A request's loading dialog closes right after its answer: leave none open for the next test. */
    private static void settle() {
        for (int i = 0; i < 20 && LoadingDialog.getInstance().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    static View waitForText(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        boolean shown = idleUntil(() -> findText(root, text) != null);
        assertTrue("shows " + text + " in " + texts(root), shown);
        settle();
        return findText(root, text);
    }

    static String texts(View v) {
        if (v instanceof TextView && v.isShown()) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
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

    /** The pin card (item_pin_card) that shows this text. */
    static View card(Activity activity, String text) throws InterruptedException {
        View v = waitForText(activity, text);
        while (v.getId() != R.id.card_item_pin) {
            v = (View) v.getParent();
        }
        return (View) v.getParent();
    }

    /** Taps the list row that holds this view, as a finger on it does. */
    static void clickRow(View view) {
        View row = view;
        while (!(row.getParent() instanceof AdapterView) && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pin's right menu and picks the entry with this label. */
    static void pickMenu(PinDetailActivity pin, int labelResId) throws InterruptedException {
        pin.findViewById(R.id.tv_activity_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        pickItem(menu.findViewById(R.id.gv_pin_menu), labelResId);
        pickItem(menu.findViewById(R.id.gv_share_list), labelResId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickItem(AdapterView<?> grid, int labelResId) {
        for (int i = 0; grid.isShown() && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (((ShareMenuBean) grid.getAdapter().getItem(i)).getLabelResId() == labelResId) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
    }

    /** Confirms the latest alert. */
    static void confirm() {
        Dialog alert = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
