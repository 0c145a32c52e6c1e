package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The boards recommended at registration, one of them ticked. */
@RunWith(RobolectricTestRunner.class)
public class RegRecommendActivityTest {

    @Test
    public void showsTheRecommendedBoardsToTick() throws Exception {
        LocalServer.get();
        RegRecommendActivity reg = Robolectric.buildActivity(RegRecommendActivity.class).setup().get();
        AbsListView boards = reg.findViewById(R.id.rv_reg_recommend);
        // Waits until the list has an adapter with at least one board, as the list fills from the
        // server's answer.
        waitFor(() -> boards.getAdapter() != null && boards.getCount() > 0);
        assertTrue(boards.getCount() > 0);

        boards.getAdapter().getView(0, null, boards).findViewById(R.id.iv_item_board_image).performClick();
        assertEquals(1, reg.getSelectedBoards().size());
    }
}
