/*
 * Fixes the MVP types to a plain MvpView and a bare MvpBasePresenter, so subclasses only supply a
 * layout and onCreateAfter.
 */
package com.selsatix.client.activity;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class DataBindingActivity<B extends ViewDataBinding> extends DataBindingMvpActivity<MvpView, MvpBasePresenter<MvpView>, B> {

    private int page;

    @NonNull
    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<MvpView>();
    }

}
