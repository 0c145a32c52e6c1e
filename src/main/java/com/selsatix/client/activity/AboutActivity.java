/*
 * Shows the app version and holds a switch that, after a burst of clicks, turns on debug output
 * and points requests at a test server.
 */
package com.selsatix.client.activity;

import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.request.BabymapRequest;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.util.Debug;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapConfig;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseTitleActivity {
    
    @ViewById(R.id.tv_about_version)
    TextView tv_about_version;
    
    /**
     * Start of the current two-second click window; at zero the first click is always more than
     * 2000 ms later and so opens a new window.
     */
    private long clickTime = 0l;
    private int clickCount = 0;
    
    @Override
    @AfterViews
    public void afterViews() {
        tv_about_version.setText(AppInfo.getVersionName(this));
    }
    
    // Ten quick clicks switch the app to the test server.
    @Click(R.id.btn_about_bron)
    public void clickTest() {
        // The window starts at its first click and later clicks do not move it. A click at 0 ms
        // opens it with count 0, and ten more clicks before 2000 ms raise the count to 10 and
        // switch servers, so the switch takes eleven clicks in all.
        if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
            clickCount = 0;
        } else {
            clickCount++;
            if (clickCount >= 10) {
                Debug.DEBUG = true;
                BabymapRequest.BASE_INTERFACE_URL = "http://test-server.example:8030/rocker/";
                T.showToastCommon(this, "test：" + BabymapConfig.URL_ROOT);
                clickCount = 0;
            }
        }
    }
}
