/*
 * Keeps a map from button id to fragment for a FragmentActivity and switches the visible fragment
 * in one container when a button is checked; onCreate must run first to store the container id and
 * get the fragment manager. Switching hides the current fragment and adds or shows the target, so
 * earlier fragments stay alive. Resume and pause report to the analytics agent, and back press
 * needs a second press within 1.5 seconds before all activities are finished and the process
 * exits.
 */
package com.selsatix.client.service;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.utils.android.T;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivityService extends ActivityService {

    private FragmentActivity fragmentActivity;

    private Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
    private FragmentManager fm;
    private Fragment mContent;

    private int fragmentContentId; //托管的view 容器ID
    private long mExitTime;

    private FragmentActivityService(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
    }
    public static FragmentActivityService getInstance(FragmentActivity fragmentActivity){
        return new FragmentActivityService(fragmentActivity);
    }

    public void onCreate(int fragmentContentId) {
        super.onCreate();
        this.fragmentContentId = fragmentContentId;

        initFragmentActivity();
    }

    @Override
    public void onResume() {
        MobclickAgent.onResume(fragmentActivity);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(fragmentActivity);
    }

    protected void initFragmentActivity() {
        fm = fragmentActivity.getSupportFragmentManager();
        // A blank fragment stands in as the current one so the first switch has something to hide.
        mContent = new Fragment();

    }

    public void addFragment(int btnId, Class clz){
        try {
            // The class needs a public no-argument constructor; on any failure the stack trace is
            // printed and nothing is registered for the id.
            Fragment fragment = (Fragment) clz.newInstance();
            addFragment(btnId, fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void addFragment(int rbId, Fragment fragment) {
        fragments.put(rbId, fragment);
    }

    public void onFragmentChecked(int btnId) {
        addFragmentStack(fragments.get(btnId));
    }

    /**
     * 加载Fragment
     */
    protected void addFragmentStack(Fragment destFrag) {

        FragmentTransaction ft = fm.beginTransaction();
        // Choosing the fragment already shown commits an empty transaction and changes nothing.
        if (mContent != destFrag) {
            if (!destFrag.isAdded()) {
                ft.hide(mContent).add(fragmentContentId, destFrag);
            } else {
                ft.hide(mContent).show(destFrag);
            }
            mContent = destFrag;
        }
        ft.commit();
    }
    public Fragment getFragment(int rbId){
        return fragments.get(rbId);
    }

    public void onBackPressed() {
        int delay = 1500;
        // The first press, or one more than 1500 ms after the last, shows the toast and stores the
        // time; presses at 0 and 1000 ms exit, while presses at 0 and 2000 ms only show the toast
        // again.
        if (System.currentTimeMillis() - mExitTime > delay) {
            T.showToastCommon(fragmentActivity, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityCollector.finishAll();
            MobclickAgent.onKillProcess(fragmentActivity);
            System.exit(0);
        }
    }

    public void setFragmentContentId(int fragmentContentId) {
        this.fragmentContentId = fragmentContentId;
    }
}
