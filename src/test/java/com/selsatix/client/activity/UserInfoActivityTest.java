/*
 * Tests the profile editor with a newly made account. A nickname comes back from EditActivity as
 * an activity result and is saved with the title button. An image path returned from the image
 * selector is uploaded and becomes the avatar. Both tests poll the shared preferences because
 * saving and uploading finish asynchronously.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.next;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native profile editor: a nickname typed on the edit screen, and a new avatar uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private BabymapSharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        // Each test works on a newly made account.
        LoginActivityTest.newAccount();
        sp = BabymapApplication.getInstance().getSp();
    }

    @Test
    public void anEditedNicknameIsSaved() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity_.class).setup().get();
        info.findViewById(R.id.layout_user_nickname).performClick();
        // next returns the intent the tap started. The edit screen itself is never built, and its
        // answer is fed back below.
        Intent edit = next(info);
        assertEquals(EditActivity_.class.getName(), edit.getComponent().getClassName());
        // Delivers the result as EditActivity would, with the new text in edit_content.
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("edit_content", "豆豆妈妈"));

        // The title's right button saves the profile.
        info.findViewById(R.id.btn_title_right).performClick();
        waitFor(() -> "豆豆妈妈".equals(sp.getAccountInfo().getName()));
        assertEquals("豆豆妈妈", sp.getAccountInfo().getName());
    }

    @Test
    public void aPickedImageBecomesTheAvatar() throws Exception {
        // A real 40 by 30 JPEG is written to the cache dir so the upload has an image it can
        // decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity_.class).setup().get();
        info.findViewById(R.id.layout_user_image).performClick();
        Intent picker = next(info);
        assertEquals(BabymapMultiImageSelectorActivity_.class.getName(), picker.getComponent().getClassName());
        // The selector's answer carries the file path in default_result.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("default_result", photo.getPath()));

        waitFor(() -> !TextUtils.isEmpty(sp.getAccountInfo().getImageUrl()));
        // The stored image URL must start with the server address named by the babymap.server
        // system property.
        assertTrue(sp.getAccountInfo().getImageUrl().startsWith(System.getProperty("babymap.server")));
    }
}
