/*
 * Inflates the subclass layout with data binding and wraps it in a RelativeLayout that can hold a
 * title bar on top, then wires left and right title clicks to overridable methods. onCreateView
 * must run before onActivityCreated, which passes the stored binding to the subclass hook. Loading
 * goes through the ProgressDialog and messages through a toast helper. Title bars come either from
 * getFragmentToolBar or from the shared title layout filtered by getTitleBar, and both return null
 * by default, so no bar is added unless a subclass overrides one.
 */
package com.selsatix.client.fragment.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.selsatix.client.R;
import com.selsatix.client.app.BaseMvpFragment;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.mvpview.ILoadingView;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.ViewUtil;

/**
 * XML布局使用databinding框架的Fragment，并且已经做好了MVP框架的绑定<br/>
 * 如果BaseFragment不满足包含数据请求的要求，或者有经常多变的功能，可以仿照此类创建自定义封装的BaseFragment（比如网络请求少的可以不需要MVP，甚至可以去掉
 * ILoadingView界面)
 *
 */

public abstract class DataBindingMvpFragment<V extends MvpView, P extends MvpPresenter<V>, B extends ViewDataBinding> extends BaseMvpFragment<V, P>
        implements ILoadingView {
    /**
     * Set in onCreateView and handed out by getBinding, so it is null before the view is created.
     */
    private B mBinding;

    private TextView tvLeft,tvTitle,tvRight;

    protected abstract int getLayoutId();

    protected abstract void onActivityCreatedBinding(Bundle savedInstanceState, B binding);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the binding root gets default layout params when added to
        // the wrapper below.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        RelativeLayout root = new RelativeLayout(getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mBinding.getRoot());
        // A custom toolbar takes priority; the shared title layout is inflated only when none is
        // given, and getTitleBar decides whether to use it.
        View titleLayout = getFragmentToolBar(root);
        if (titleLayout==null) {
            titleLayout = inflater.inflate(R.layout.layout_title, root, false);
            titleLayout = getTitleBar(titleLayout,
                    (TextView) titleLayout.findViewById(R.id.tv_activity_left),
                    (TextView) titleLayout.findViewById(R.id.tv_activity_title),
                    (TextView) titleLayout.findViewById(R.id.tv_activity_right)
            );
        }
        // Grows the bar by the status bar height and pushes its children down by the same amount,
        // assuming a fixed pixel height. Example: a 48px bar with a 24px status bar becomes 72px
        // with 24px extra top padding.
        if(titleLayout!=null){
            root.addView(titleLayout);
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                statusBarHeight = ViewUtil.getStatusBarHeight(getActivity());
            }
            int realHeight = titleLayout.getLayoutParams().height + statusBarHeight;
            titleLayout.getLayoutParams().height = realHeight;
            titleLayout.setPadding(
                    titleLayout.getPaddingLeft(),
                    titleLayout.getPaddingTop()+statusBarHeight,
                    titleLayout.getPaddingRight(),
                    titleLayout.getPaddingBottom());
            // Content top padding is replaced, not added to, with bar height plus wrapper padding,
            // e.g. 72 + 0 = 72, so content starts below the bar.
            int contentMarginTop = titleLayout.getLayoutParams().height+root.getPaddingTop();
            View content = mBinding.getRoot();
            content.setPadding(
                    content.getPaddingLeft(),
                    contentMarginTop,
                    content.getPaddingRight(),
                    content.getPaddingBottom());
        }
        // Lookups run on the whole wrapper, so these ids are found in a custom toolbar or in the
        // content layout too; views without them stay null.
        tvLeft = (TextView) root.findViewById(R.id.tv_activity_left);
        if(tvLeft!=null){
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLeft(v);
                }
            });
        }
        tvTitle = (TextView) root.findViewById(R.id.tv_activity_title);
        tvRight = (TextView) root.findViewById(R.id.tv_activity_right);
        if(tvRight!=null){
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRight(v);
                }
            });
        }
        return root;
    }

    public void clickLeft(View v){

    }

    /**
     * Null or empty titles are ignored and the current text is kept.
     */
    public void setFragmentTitle(CharSequence title){
        if(tvTitle!=null){
            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
        }
    }

    public void clickRight(View v){

    }

    public TextView getLeftButton(){
        return tvLeft;
    }

    protected void setStatusBarPadding(View v){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ViewUtil.getStatusBarHeight(getActivity());
            int realHeight = v.getLayoutParams().height + statusBarHeight;
        }
    }


    /**
     * Super runs first, then the subclass receives the binding created in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreatedBinding(savedInstanceState, mBinding);
    }

    protected View getTitleBar(View titleLayout, TextView tvLeft, TextView tvTitle, TextView tvRight){
        return null;
    }

    protected View getFragmentToolBar(ViewGroup root){
        return null;
    }

    public B getBinding() {
        return mBinding;
    }

    @Override
    public void showLoading() {
        ProgressDialog.show(getActivity());
    }

    @Override
    public void hideLoading() {
        ProgressDialog.cancel();
    }

    @Override
    @Deprecated
    public void showError() {
    }

    /**
     * Calls toString on the message, so it must not be null.
     */
    @Override
    public void showLoading(CharSequence loading) {
        ProgressDialog.show(getActivity(), loading.toString());
    }

    @Override
    public void showError(CharSequence error) {
    }

    /**
     * 弹出Toast消息
     *
     * @param message
     */
    @Override
    public void toast(CharSequence message) {
        T.showToastCommon(getActivity(), message);
    }

    /**
     * 弹出Toast消息
     *
     * @param resId 消息的id
     */
    @Override
    public void toast(@StringRes int resId) {
        // Resolves the string resource before showing it.
        T.showToastCommon(getActivity(), getString(resId));
    }
}
