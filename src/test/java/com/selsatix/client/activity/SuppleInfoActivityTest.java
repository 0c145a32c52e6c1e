/*
 * Drives the supplementary-info screen under Robolectric: one test reaches it by logging in with
 * no stored user info, one fills in and submits the baby's name and birthday and reads them back
 * from the shared preferences, and one skips the screen. Each test starts from a fresh account
 * made in setUp. The preference handle is read again after the asynchronous submit.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.type;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.DatePicker;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.model.fixed.GuardianType;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Filling in the baby's name, birthday and guardian after the first log in, or skipping it. */
@RunWith(RobolectricTestRunner.class)
public class SuppleInfoActivityTest {
    private BabymapSharedPreferences sp;
    private String phone;

    @Before
    public void setUp() throws Exception {
        // newAccount returns the phone number of the new account, which the login test types in.
        phone = LoginActivityTest.newAccount();
        sp = BabymapApplication.getInstance().getSp();
    }

    @Test
    public void aLoginWithoutBabyInfoOpensIt() {
        // Clearing the stored user info is what makes this login lead to the supplementary screen.
        sp.removeUserinfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.ed_username, phone);
        type(login, R.id.ed_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login answers asynchronously, so poll until an activity has been started before reading
        // it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SuppleInfoActivity_.class.getName(), LoginActivityTest.next(login).getComponent().getClassName());
    }

    @Test
    public void submittedBabyInfoIsStored() {
        SuppleInfoActivity supple = Robolectric.buildActivity(SuppleInfoActivity_.class).setup().get();
        type(supple, R.id.ed_baby_name, "豆豆");
        supple.findViewById(R.id.tv_baby_age).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.picker)).updateDate(2023, 4, 1);
        // The date set above uses DatePicker's zero-based month, so month 4 and day 1 mean the
        // first of May 2023.
        picker.findViewById(R.id.tv_date_confirm).performClick();
        supple.findViewById(R.id.tv_submit_profile).performClick();
        // Submitting saves in the background, so wait until the name reaches the preferences.
        waitFor(() -> "豆豆".equals(sp.getAccountInfo().getBabyName()));
        assertEquals("豆豆", sp.getAccountInfo().getBabyName());
        assertTrue(sp.getAccountInfo().getBabyDob() > 0);
        // valueOf throws for a name that is not a GuardianType constant, so this fails if the
        // stored relation is not a valid guardian.
        assertTrue(GuardianType.valueOf(sp.getAccountInfo().getRelationToBaby()) != null);
    }

    @Test
    public void skipRemembersTheChoiceForThisUser() {
        SuppleInfoActivity supple = Robolectric.buildActivity(SuppleInfoActivity_.class).setup().get();
        supple.findViewById(R.id.btn_title_right).performClick();
        // The skip flag is looked up by user id, here the id of the current account.
        assertTrue(sp.getSkipSuppleInfo(sp.getAccountInfo().getUserId()));
        assertTrue(supple.isFinishing());
    }
}
