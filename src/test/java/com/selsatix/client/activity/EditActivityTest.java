/*
 * Robolectric test that starts the edit screen from the intent a plain host activity records, as
 * the app would launch it. It types a value, checks the remaining-characters counter, then
 * confirms and reads the result the screen hands back.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.next;
import static com.selsatix.client.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing one text value: the counter of what is left, and the text handed back. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Test
    public void theTypedTextIsHandedBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With 15 as the last argument and four characters typed below, the counter is expected to
        // read 11 (15 − 4).
        BabymapIntentService.startEditActivity(host, 1, "昵称", "请填写昵称", 0, 15);
        // The start call only records the intent on the host's shadow, so next(host) takes it and
        // the edit screen is built with the same extras.
        EditActivity edit = Robolectric.buildActivity(EditActivity_.class, next(host)).setup().get();
        type(edit, R.id.ed_content, "豆豆妈妈");
        assertEquals("还能输入11个字符", ((TextView) edit.findViewById(R.id.tv_text_length)).getText().toString());

        // Confirming sets RESULT_OK and returns the typed text under the extra key edit_content.
        edit.findViewById(R.id.layout_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("豆豆妈妈", shadowOf(edit).getResultIntent().getStringExtra("edit_content"));
    }
}
