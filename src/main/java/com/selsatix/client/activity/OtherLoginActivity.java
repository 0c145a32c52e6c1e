/*
 * Offers other ways to sign in: two click handlers open the mobile login and mobile registration
 * pages through BabymapIntent. The activity supplies its own toolbar layout and, on Lollipop and
 * above, colours the status bar with the accent colour.
 */
package com.selsatix.client.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityOtherLoginBinding;
import com.selsatix.client.utils.babymap.BabymapIntent;

public class OtherLoginActivity extends DataBindingActivity<ActivityOtherLoginBinding> {

    @Override
    protected View getActivityToolBar(ViewGroup parentView) {
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));
        }

        // Inflated without attaching to the parent; the caller receives the view to place.
        return LayoutInflater.from(this).inflate(R.layout.layout_toolbar_main, parentView, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_other_login;
    }


    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityOtherLoginBinding binding) {
        setActivityTitle("其他方式进入");
    }

    public void clickMobileLogin(View v) {
        BabymapIntent.startMobileLoginHtml(this);
    }

    public void clickMobileReg(View v) {
        BabymapIntent.startMobileRegisterHtml(this);
    }
}
