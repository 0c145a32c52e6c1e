/*
 * Tapping the Beijing row in CityActivity_ must store CityType.北京's value as the selected city id,
 * show the switch toast, and finish the screen.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.model.fixed.CityType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the city to live in. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Test
    public void aTappedCityIsStored() throws Exception {
        // The server is started before the screen is built, so the request classes pick up its
        // address.
        LocalServer.get();
        CityActivity city = Robolectric.buildActivity(CityActivity_.class).setup().get();
        city.findViewById(R.id.layout_city_bj).performClick();
        assertEquals(CityType.北京.value(), BabymapApplication.getInstance().getSp().getSelectedCityId());
        assertEquals("已切换至：北京", ShadowToast.getTextOfLatestToast());
        assertTrue(city.isFinishing());
    }
}
