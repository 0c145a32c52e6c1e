/*
 * Tests AboutActivity through its generated AboutActivity_ subclass in two ways. The version label
 * must show AppInfo.getVersionName. Taps on one button must leave the static
 * BabymapRequest.BASE_INTERFACE_URL alone for ten taps and switch it on the eleventh. The second
 * test changes static state that every test in the process shares, so it saves that state first
 * and restores it afterwards.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.request.BabymapRequest;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.util.Debug;
import com.selsatix.client.utils.android.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: the version, and the hidden switch to the test server. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() throws Exception {
        // the server's address is read once, when the request classes load
        LocalServer.get();
    }

    @Test
    public void showsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        assertEquals(AppInfo.getVersionName(about), ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void elevenQuickTapsSwitchToTheTestServer() {
        // These are saved before any tap so that the finally block can put back both the URL and
        // the debug flag, even when an assertion fails. Without that, later tests would keep the
        // switched server.
        String url = BabymapRequest.BASE_INTERFACE_URL;
        boolean debug = Debug.DEBUG;
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity_.class).setup().get();
            for (int i = 0; i < 10; i++) {
                about.findViewById(R.id.btn_about_bron).performClick();
            }
            // Ten taps are one short of the switch, so the URL must still be the saved one here.
            assertEquals(url, BabymapRequest.BASE_INTERFACE_URL);
            about.findViewById(R.id.btn_about_bron).performClick();
            assertEquals("http://test-server.example:8030/rocker/", BabymapRequest.BASE_INTERFACE_URL);
        } finally {
            BabymapRequest.BASE_INTERFACE_URL = url;
            Debug.DEBUG = debug;
        }
    }
}
