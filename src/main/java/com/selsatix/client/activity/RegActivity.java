/*
 * Five-step sign-up flow. Each step is a RegFragment built from one layout in fragmentLayoutId and
 * shown in one container. The fragments map is keyed by 1-based step number. Steps are only added
 * one past the last and removed from the top, so its size always equals the current step. next and
 * back move through the steps. After step 5, next opens InvitationCodeActivity. A progress label
 * and an animated bar follow each change.
 */
package com.selsatix.client.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.selsatix.client.R;
import com.selsatix.client.adapter.RegAddBabyAdapter;
import com.selsatix.client.bean.BabyBean;
import com.selsatix.client.databinding.ActivityRegBinding;
import com.selsatix.client.fragment.RegFragment;
import com.selsatix.client.utils.android.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册的 Activity
 */

public class RegActivity extends DataBindingActivity<ActivityRegBinding> {

    /**
     * Its size is used as the current step number by next and onBackPressed, so entries must stay
     * 1..n with no gaps.
     */
    private Map<Integer, RegFragment> fragments = new HashMap<>();

    private int[] fragmentLayoutId = {
            R.layout.fragment_reg_1,
            R.layout.fragment_reg_2,
            R.layout.fragment_reg_3,
            R.layout.fragment_reg_4,
            R.layout.fragment_reg_5
    };

    private RegAddBabyAdapter addBabyAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityRegBinding binding) {
        showFragment(1);
    }

    public void next(View v) {
        // With all five steps created, the flow continues to InvitationCodeActivity instead of
        // adding a sixth fragment.
        if (fragments.size() == fragmentLayoutId.length) {
            IntentUtil.startActivity(this, InvitationCodeActivity.class);
        } else {
            showFragment(fragments.size() + 1);
        }
    }

    private void showFragment(int index) {
        RegFragment fragment = getRegFragment(index);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content, fragment);
        fragmentTransaction.commit();

        setRegProgress(index);
    }

    private void closeFragment(int index) {
        // On the first step, back falls through to the default behaviour, which leaves the
        // activity.
        if (index<=1){
            super.onBackPressed();
        }else{
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            RegFragment fragment = fragments.get(index);
            fragmentTransaction.remove(fragment).replace(R.id.fragment_content, fragments.get(index-1));
            fragmentTransaction.commit();
            // Removing the entry shrinks the map, so the next next() call builds the step again
            // from scratch.
            fragments.remove(index);
            setRegProgress(index-1);
        }
    }

    private RegFragment getRegFragment(int index) {
        if (fragments.get(index) == null) {
            RegFragment regFragment = new RegFragment();
            Bundle bundle = new Bundle();
            // Steps are numbered from 1, so step 1 takes layout index 0.
            bundle.putInt("layoutId", fragmentLayoutId[index - 1]);
            bundle.putInt("index",index);
            regFragment.setArguments(bundle);
            fragments.put(index, regFragment);
        }
        return fragments.get(index);
    }

    @Override
    public void onBackPressed() {
        closeFragment(fragments.size());
    }

    public void setBabyList(BabyBean babyBean) {
        // The adapter is created on the first baby added, and later babies are appended to it.
        if (addBabyAdapter == null) {
            List<BabyBean> babyList = new ArrayList<>();
            babyList.add(babyBean);
            addBabyAdapter = new RegAddBabyAdapter(babyList);
            getBinding().rvBabyList.setAdapter(addBabyAdapter);
        } else {
            addBabyAdapter.addItem(babyBean);
        }
    }

    private void setRegProgress(int index) {
        getBinding().tvRegNumber.setText(index+"/5");
        // Each step is 20%: step 3 shows "3/5" and animates the bar from its current value to 60.
        int progressVale = index*20;
        ObjectAnimator animator = ObjectAnimator.ofInt(getBinding().tvRegProgress, "progress", getBinding().tvRegProgress.getProgress(), progressVale);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
