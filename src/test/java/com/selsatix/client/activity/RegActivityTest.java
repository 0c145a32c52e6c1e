/*
 * Clicks through the registration screen's steps with its next button and checks that the step
 * counter reads 5/5. It then adds a baby by nickname and confirms the list holds one entry. A last
 * press of next is expected to start the invitation code screen.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The five registration steps, a baby added on the last, then the invitation code. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    @Test
    public void fiveStepsThenTheInvitationCode() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        TextView nextButton = Screens.find(reg.getWindow().getDecorView(), "下一步");
        // The screen opens on step 1, so four clicks, for steps 2 to 5, reach the last one. The
        // main looper is idled after each click so the step change is applied before the next
        // click.
        for (int step = 2; step <= 5; step++) {
            nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("5/5", ((TextView) reg.findViewById(R.id.tv_reg_number)).getText().toString());

        ((EditText) reg.findViewById(R.id.ed_baby_nick)).setText("豆豆");
        reg.findViewById(R.id.btn_reg_add_baby).performClick();
        assertEquals(1, ((RecyclerView) reg.findViewById(R.id.rv_baby_list)).getAdapter().getItemCount());

        nextButton.performClick();
        assertEquals(InvitationCodeActivity.class.getName(), next(reg).getComponent().getClassName());
    }
}
