/*
 * Empty abstract base that fixes the view, presenter and binding type parameters of
 * DataBindingMvpActivity without adding behaviour.
 */
package com.selsatix.client.activity;

import android.databinding.ViewDataBinding;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class ToolBarActivity<V extends MvpView, P extends MvpPresenter<V>, B extends ViewDataBinding> extends DataBindingMvpActivity<V, P, B> {

}
