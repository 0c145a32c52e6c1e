package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.SimpleCacheFragmentPagerAdapter;
import com.selsatix.client.databinding.ActivityMainBinding;
import com.selsatix.client.fragment.AccountFragment;
import com.selsatix.client.fragment.ContactsFragment;
import com.selsatix.client.fragment.HomeFragment;
import com.selsatix.client.model.library.AppVersionModel;
import com.selsatix.client.utils.babymap.BabymapUpdate;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: three tabs, 0 home, 1 contacts and 2 account, each a fragment with its own
 * title bar. Each tab label has a badge that the fragments set.
 */
public class MainActivity extends DataBindingActivity<ActivityMainBinding> {

    private HomeFragment mHomeFragment;
    private TextView[] mTabs;
    private TextView[] mTabCounts;

    @Override
    protected View getActivityToolBar(ViewGroup contentFrameLayout) {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityMainBinding binding) {
        mTabs = new TextView[]{binding.tvTabHome, binding.tvTabContacts, binding.tvTabAccount};
        mTabCounts = new TextView[]{binding.tvTabHomeCount, binding.tvTabContactsCount, binding.tvTabAccountCount};

        mHomeFragment = new HomeFragment();
        binding.vpMain.setAdapter(new SimpleCacheFragmentPagerAdapter(getSupportFragmentManager(),
                mHomeFragment, new ContactsFragment(), new AccountFragment()));
        // All three tabs are created at once, so each can report its badge before it is shown.
        binding.vpMain.setOffscreenPageLimit(mTabs.length - 1);
        binding.vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Back on the home tab, the visible feed may show its pending toast.
                if (position == 0) {
                    mHomeFragment.toastHomeDegree();
                }
            }
        });

        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> getBinding().vpMain.setCurrentItem(index, false));
        }
        selectTab(0);
        // Paired with the unregister in onDestroy; the launch's update check posts its answer here.
        EventBus.getDefault().register(this);
    }

    /**
     * Posted by BabymapUpdate.checkUpdate on the main thread: offers a newer version.
     */
    @Subscribe
    public void onEventMainThread(AppVersionModel appVersionModel) {
        BabymapUpdate.alertNewVersion(this, appVersionModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    public int getCurrentItem() {
        return getBinding().vpMain.getCurrentItem();
    }

    /**
     * Counts above 99 show as an ellipsis and zero hides the badge.
     */
    public void setTabMessageCount(int tab, int count) {
        TextView tvCount = mTabCounts[tab];
        tvCount.setText(count > 99 ? "⋯" : count + "");
        tvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the tab's badge as an empty mark while there is something new.
     */
    public void setTabMessageNew(int tab, boolean isNew) {
        TextView tvCount = mTabCounts[tab];
        tvCount.setText("");
        tvCount.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    /**
     * The tab fragments report their own pages, so the activity reports only the session.
     */
    @Override
    protected void onResumeAnalytics() {
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPauseAnalytics() {
        MobclickAgent.onPause(this);
    }
}
