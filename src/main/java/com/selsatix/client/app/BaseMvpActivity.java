package com.selsatix.client.app;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.selsatix.client.delegate.ActivityDelegate;
import com.selsatix.client.delegate.impl.ActivityDelegateImpl;
import com.umeng.analytics.MobclickAgent;

/**
 * Mosby MVP activity (the presenter comes from createPresenter) that forwards its lifecycle to the
 * delegate from createActivityDelegateImpl and reports the page to Umeng analytics.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {

    private ActivityDelegate mActivityDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityDelegate = createActivityDelegateImpl();
        mActivityDelegate.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityDelegate.onResume();
        onResumeAnalytics();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityDelegate.onPause();
        onPauseAnalytics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDelegate.onDestroy();
    }

    protected ActivityDelegate createActivityDelegateImpl() {
        return new ActivityDelegateImpl(this);
    }

    /**
     * The activity counts as one page, under its simple class name. An activity whose fragments
     * report their own pages reports only the session.
     */
    protected void onResumeAnalytics() {
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void onPauseAnalytics() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
