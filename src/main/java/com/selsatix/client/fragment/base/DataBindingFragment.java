/*
 * Fixes the MVP view and presenter types of the data-binding base so subclasses only supply the
 * binding type, and createPresenter hands back a plain presenter with no logic of its own.
 */
package com.selsatix.client.fragment.base;

import android.databinding.ViewDataBinding;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.selsatix.client.mvpview.ILoadingView;

/**
 * XML布局使用databinding框架的Fragment，并且已经做好了MVP框架的绑定<br/>
 * 如果BaseFragment不满足包含数据请求的要求，或者有经常多变的功能，可以仿照此类创建自定义封装的BaseFragment（比如网络请求少的可以不需要MVP，甚至可以去掉
 * ILoadingView界面)
 *
 */

public abstract class DataBindingFragment<B extends ViewDataBinding> extends
        DataBindingMvpFragment<MvpView, MvpBasePresenter<MvpView>, B> implements ILoadingView {

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }


}
