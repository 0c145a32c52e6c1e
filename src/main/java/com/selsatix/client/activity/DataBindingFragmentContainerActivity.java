/*
 * Hosts one fragment, made by newFragment, in the fragment_content container. It forwards toolbar
 * right-button clicks and activity results to that fragment when it implements the matching
 * listener. Resume and pause are reported to MobclickAgent.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.listener.OnActivityResultListener;
import com.selsatix.client.listener.OnRightButtonClickListener;
import com.umeng.analytics.MobclickAgent;

public abstract class DataBindingFragmentContainerActivity<F extends Fragment> extends DataBindingActivity<ActivityFragmentContentBinding> {

   private F mFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fragment_content;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        mFragment = newFragment();
        // Runs on every onCreate, including recreation. commitAllowingStateLoss lets the replace
        // go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, mFragment).commitAllowingStateLoss();
    }

    protected abstract F newFragment();

    public F getFragment(){
        return mFragment;
    }

    @Override
    protected void onResumeAnalytics() {
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPauseAnalytics() {
        MobclickAgent.onPause(this);
    }

    @Override
    public void clickRight(View v) {
        // Fragments without OnRightButtonClickListener make the right button do nothing.
        if (mFragment instanceof OnRightButtonClickListener) {
            ((OnRightButtonClickListener) mFragment).clickActivityRight(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the normal result dispatch still happens. The fragment is then told
        // as well, with this activity passed in.
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment instanceof OnActivityResultListener) {
            ((OnActivityResultListener) mFragment).onActivityResult(this,requestCode, resultCode, data);
        }
    }
}
