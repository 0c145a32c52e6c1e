/*
 * Each test starts with a freshly created account and builds the settings screen. One checks the
 * shown phone and that three rows start the password, feedback and about screens. One writes a
 * file into the image cache and clears it through a confirm dialog. One logs out through a confirm
 * dialog and checks that the stored token is gone and the screen closes.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.next;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapFile;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: the account's phone, the rows that open the other account screens, cache and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BabymapSharedPreferences sp;
    private String phone;

    @Before
    public void setUp() throws Exception {
        // The new account's phone is kept to compare with the settings screen's phone row.
        phone = LoginActivityTest.newAccount();
        sp = BabymapApplication.getInstance().getSp();
    }

    @Test
    public void showsThePhoneAndOpensTheAccountScreens() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        assertEquals(phone, ((TextView) setting.findViewById(R.id.tv_setting_phone)).getText().toString());
        setting.findViewById(R.id.layout_setting_pwd).performClick();
        // Each click is checked right after it, one started intent per row, before the next click
        // queues another.
        assertEquals(ModifyPasswordActivity_.class.getName(), next(setting).getComponent().getClassName());
        setting.findViewById(R.id.layout_setting_feedback).performClick();
        assertEquals(FeedbackActivity_.class.getName(), next(setting).getComponent().getClassName());
        setting.findViewById(R.id.btn_setting_about).performClick();
        assertEquals(AboutActivity_.class.getName(), next(setting).getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheDeletesIt() throws Exception {
        // A 100-byte file under the image cache path gives the clearing something to delete;
        // mkdirs creates the cache folder if it does not exist yet.
        File cached = new File(BabymapFile.CACHE_IMAGE_PATH, "pin.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[100]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.layout_setting_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The success toast is awaited before the file is checked, since the clearing reports back
        // through the looper.
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void logoutForgetsTheAccount() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.btn_setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Unlike cache clearing, logout is checked at once, without waiting on the looper.
        assertTrue(TextUtils.isEmpty(sp.getToken()));
        assertTrue(setting.isFinishing());
    }
}
