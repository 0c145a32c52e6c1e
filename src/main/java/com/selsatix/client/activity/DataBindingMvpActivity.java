/*
 * Base activity for data-bound screens with a shared toolbar. onCreate runs in a fixed order:
 * onCreateBefore, which makes the status bar black by default, then the binding layout, then the
 * toolbar, then the click wiring for its left, title and right views, and finally the subclass's
 * onCreateAfter. The toolbar is added to the window's content frame above the binding root, and
 * the root is padded down by the toolbar's height. A single listener routes toolbar clicks to
 * onBackPressed, clickTitle or clickRight. Loading and toast calls go to ProgressDialog and T.
 */
package com.selsatix.client.activity;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.selsatix.client.R;
import com.selsatix.client.app.BaseMvpActivity;
import com.selsatix.client.delegate.ActivityDelegate;
import com.selsatix.client.delegate.impl.ToolBarDelegateImpl;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.mvpview.ILoadingView;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.ThirdSystemCompat;

public abstract class DataBindingMvpActivity<V extends MvpView, P extends MvpPresenter<V>, B extends ViewDataBinding> extends BaseMvpActivity<V, P> implements ILoadingView {

    private B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        onCreateBefore(savedInstanceState);

        // The content must be set before registerToolBar, which treats child 0 of the content
        // frame as the page root.
        mBinding = DataBindingUtil.setContentView(this, getContentViewId());

        registerToolBar();

        registerToolBarEvent();

        // Called last, so subclasses see a ready binding and a wired toolbar.
        onCreateAfter(savedInstanceState, mBinding);

    }


    protected abstract int getContentViewId();

    /**
     * onCreate After
     *
     * @param savedInstanceState
     * @param binding
     */
    protected abstract void onCreateAfter(Bundle savedInstanceState, B binding);

    /**
     * Register tool bar view at first in onCreate method
     *
     * @return toolbar
     */
    protected View registerToolBar() {
        // Returning null from getActivityToolBar skips the toolbar, and the page keeps its
        // padding.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);

        View toolbar = getActivityToolBar(contentFrameLayout);

        if (toolbar != null) {

            // Added after the binding root, so the toolbar is child 1 and is drawn over it, while
            // getChildAt(0) is still the root.
            contentFrameLayout.addView(toolbar);

            View root = contentFrameLayout.getChildAt(0);

            // Needs a fixed toolbar height in its layout params, since match_parent or
            // wrap_content are negative constants. For example, a 48dp toolbar at density 3 is 144
            // px, so a root with no padding gets a top padding of 144.
            int top = root.getPaddingTop() + toolbar.getLayoutParams().height;

            root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), root.getPaddingBottom());

        }

        return toolbar;
    }

    private void registerToolBarEvent() {
        View left = findViewById(R.id.tv_activity_left);

        // Each toolbar view is optional and is wired only if the inflated layout contains it.
        if (left != null) {
            left.setOnClickListener(mOnClickListener);
        }

        View title = findViewById(R.id.tv_activity_title);

        if (title != null) {
            // Shows the activity's own title until a subclass sets another.
            CharSequence activityTitle = getTitle();
            setActivityTitle(activityTitle);
            title.setOnClickListener(mOnClickListener);
        }

        View right = findViewById(R.id.tv_activity_right);

        if (right != null) {
            right.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * The field is set while the object is constructed, before onCreate, so it exists when
     * registerToolBarEvent uses it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_activity_left:
                    onBackPressed();
                    break;
                case R.id.tv_activity_title:
                    clickTitle(v);
                    break;
                case R.id.tv_activity_right:
                    clickRight(v);
                    break;
            }
        }
    };

    protected void clickTitle(View v) {

    }

    protected void setActivityTitle(CharSequence activityTitle) {
        // Null or empty text is ignored and the old title stays. Non-empty text needs a view with
        // the title id to exist.
        if (!TextUtils.isEmpty(activityTitle)) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_activity_title);
            tvTitle.setText(activityTitle);
        }
    }

    protected void setRightButtonText(CharSequence rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            TextView btnRight = (TextView) findViewById(R.id.tv_activity_right);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(rightText);
            // The listener is attached again here because this may be called on a right button
            // that registerToolBarEvent has already wired.
            btnRight.setOnClickListener(mOnClickListener);
        }
    }


    protected void setRightButtonVisibility(int visibility) {
        // Unlike the setters above, this needs the right button to exist, whatever the value.
        findViewById(R.id.tv_activity_right).setVisibility(visibility);
    }

    protected void setRightButtonDrawable(int resId) {
        // A resource id of 0 is ignored. Otherwise the text is cleared and the drawable replaces
        // it.
        if (resId != 0) {
            TextView btnRight = (TextView) findViewById(R.id.tv_activity_right);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("");
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            btnRight.setCompoundDrawables(null, null, drawable, null);
            btnRight.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * The default toolbar. Subclasses return another layout, or null to have no toolbar.
     */
    protected View getActivityToolBar(ViewGroup contentFrameLayout) {
        View activityToolBar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar, contentFrameLayout, false);
        return activityToolBar;
    }


    public int getActionBarSize() {
        // Reads the theme's actionBarSize in pixels, with 0 if the theme does not set it. The
        // array is recycled after the read.
        TypedArray typedArray = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        return actionBarSize;
    }

    public void clickRight(View v) {

    }

    @Override
    protected ActivityDelegate createActivityDelegateImpl() {
        return new ToolBarDelegateImpl(this);
    }

    public B getBinding() {
        return mBinding;
    }

    protected void onCreateBefore(Bundle savedInstanceState) {
        // Hook that runs before the content view is set. Subclasses that override it lose the
        // black status bar unless they call super.
        ThirdSystemCompat.setStatusBarBlack(this);
    }

    @Override
    public void showLoading() {
        ProgressDialog.show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialog.cancel();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading(CharSequence loading) {
        // loading must be non-null, since toString is called on it.
        ProgressDialog.show(this, loading.toString());
    }

    @Override
    public void showError(CharSequence error) {

    }

    @Override
    public void toast(CharSequence message) {
        T.showToastCommon(this, message);
    }

    @Override
    public void toast(@StringRes int resId) {
        T.showToastCommon(this, getString(resId));
    }
}
