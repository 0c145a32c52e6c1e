/*
 * Implements the loading contract with two indicators: an inline LoadingBar on the root view and a
 * ProgressDialog built from the context.
 */
package com.selsatix.client.interfaces.impl;

import android.content.Context;
import android.view.View;

import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.interfaces.ILoadingView;

/**
 * 加载view,一般用于请求
 */
public class LoadingViewImpl implements ILoadingView {

  /** 容器布局 */
  private View mRoot;
  private Context mContext;

  public LoadingViewImpl(Context context, View root) {
    this.mContext = context;
    this.mRoot = root;
  }

  @Override public void showLoading() {
    LoadingBar.show(mRoot);
  }

  @Override public void showLoadingDialog(CharSequence s) {
    // The message is converted with toString, so it must not be null.
    ProgressDialog.show(mContext, s.toString());
  }

  @Override public void hideLoading() {
    // Both indicators are cancelled, so one call clears whichever of the two was shown.
    LoadingBar.cancel(mRoot);
    ProgressDialog.cancel();
  }

  @Override public void showError(CharSequence s) {

  }
}
