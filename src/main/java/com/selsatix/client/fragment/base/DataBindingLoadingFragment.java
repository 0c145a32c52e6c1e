/*
 * Adds loading and error feedback to the binding fragment by passing the loading calls to a helper
 * built around the binding's root view. The helper is created in onActivityCreated before super
 * runs, because the parent's onActivityCreatedBinding may already start a request that shows
 * loading; until then the field is null.
 */
package com.selsatix.client.fragment.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.interfaces.ILoadingView;
import com.selsatix.client.interfaces.impl.LoadingViewImpl;
import com.selsatix.client.view.ErrorLayout;

/**
 * 可加载网络Loading动画和显示网络错误的DataBindingFragment<br/>
 * 继承DataBindingLoadingFragment如果页面不需要请求网络，可以重写requestData方法为空
 *
 */
public abstract class DataBindingLoadingFragment<B extends ViewDataBinding> extends DataBindingFragment<B>
        implements ILoadingView {
    private ILoadingView mLoadingView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mLoadingView = new LoadingViewImpl(getContext(), getBinding().getRoot());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void showLoadingDialog(CharSequence loading) {
        mLoadingView.showLoadingDialog(loading);
    }

    @Override
    public void hideLoading() {
        mLoadingView.hideLoading();
    }

    /**
     * 显示刷新界面的错误框
     */
    @Override
    public void showError(CharSequence error) {
        ErrorLayout errorLayout = ErrorLayout.create(getContext(), error);
        // Tapping the error layout shown over the root retries through requestDataAndLoading, so
        // the spinner comes back before the new request goes out.
        LoadingBar.show(getBinding().getRoot(), errorLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDataAndLoading();
            }
        });
    }

    /**
     * Shows loading first, then asks the subclass for data, keeping the retry path and the first
     * load consistent.
     */
    public void requestDataAndLoading(){
        showLoading();
        requestData();
    }

    /**
     * 刷新数据
     */
    public abstract void requestData();
}
