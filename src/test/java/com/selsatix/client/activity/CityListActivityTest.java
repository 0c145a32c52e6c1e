/*
 * Checks that CityListActivity fills its RecyclerView with at least one state.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old city list: the states read from the app's city file. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    @Test
    public void listsTheStates() {
        CityListActivity list = Robolectric.buildActivity(CityListActivity.class).setup().get();
        RecyclerView states = list.findViewById(R.id.rv_city);
        // The test waits for the adapter to be set before counting its items.
        waitFor(() -> states.getAdapter() != null);
        assertTrue(states.getAdapter().getItemCount() > 0);
    }
}
