/*
 * Shows the first-run guide as a pager of full-screen images and then routes the user into the
 * app. Opening the guide records the current app version name as the guide version in shared
 * preferences. The enter button is shown on the last page and hidden with GONE on the others.
 * Pressing it opens the main screen when a login is present and the login splash otherwise, and
 * finishes the guide in both cases. Tapping an image moves to the next page, or, on the last page,
 * triggers the same enter action.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.adapter.ViewPagerAdapter;
import com.selsatix.client.databinding.ActivityGuideBinding;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends DataBindingActivity<ActivityGuideBinding> {

    /**
     * Number of guide pages. The images are looked up by name as guide_1 through guide_4 in the
     * mipmap resources.
     */
    private final int GUIDE_COUNT = 4;

    @Override
    protected View getActivityToolBar(ViewGroup container) {
        // No toolbar view is supplied for the guide.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityGuideBinding binding) {
        // The version is stored as soon as the guide opens, whether or not the user reaches the
        // last page.
        BabymapSharedPreferences.getInstance(this).putGuideVersion(
                AppInfo.getVersionName(this));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(initPagerView());
        getBinding().vp.setAdapter(pagerAdapter);
        getBinding().vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 4 pages, getCount() - 1 is 3, so only position 3 shows the enter button and
                // every other position hides it with GONE.
                getBinding().tvEnterApp.setVisibility(position == pagerAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        getBinding().tvEnterApp.setOnClickListener(view -> {
                    if (BabymapApplication.checkLogin()) {
                        IntentUtil.startActivity(this,
                                MainActivity.class);

                    } else {
                        BabymapIntent.startLoginSplashActivity(this);
                    }
                    // The guide finishes after either route, so back navigation does not return to
                    // it.
                    finish();
                }
        );
    }

    private List<View> initPagerView() {
        List<View> views = new ArrayList<>();
        for (int i = 1; i <= GUIDE_COUNT; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundColor(0xffffffff);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Resource ids are resolved by name at runtime. For i = 2 this looks up mipmap/guide_2
            // in this package, and a name with no matching resource yields 0.
            int imageId = getResources().getIdentifier("guide_" + i, "mipmap", getPackageName());
            iv.setImageResource(imageId);
            // Tapping a page advances; on the last page it enters the app
            iv.setOnClickListener((v) -> {
                int currentItem = getBinding().vp.getCurrentItem();
                // Index 3 is the fourth page, the last one while GUIDE_COUNT is 4. There,
                // performClick reuses the enter button's handler instead of repeating its routing.
                if (currentItem == 3) {
                    getBinding().tvEnterApp.performClick();
                } else {
                    getBinding().vp.setCurrentItem(currentItem + 1);
                }
            });

            views.add(iv);
        }
        return views;
    }
}
