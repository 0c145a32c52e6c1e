/*
 * Browser screen whose toolbar floats over the web content and switches between an opaque mode and
 * a translucent mode that fades in as the page scrolls. registerToolBar inflates the toolbar into
 * the content frame above the existing layout, keeps its child views and starts in the opaque
 * mode. setTitleBarAlphaEnable switches modes. In opaque mode the page is padded down below the
 * toolbar. In translucent mode that padding is removed and onScroll turns the scroll offset into
 * toolbar alpha through setToolbarChildStyle.
 */
package com.selsatix.client.activity;

import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.SystemStatusCompat;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.view.BabymapWebView;

/**
 * WebView半透明Activity
 */
public class TranslucentBrowserActivity extends BrowserActivity implements BabymapWebView.OnScrollListener {
    private View mRootLayout;
    private View mToolbar;
    private CheckedTextView tvLeft;
    private CheckedTextView tvRight;
    private TextView tvTitle;
    private int mStatusBarColor;

    @Override
    protected View getActivityToolBar(ViewGroup parent) {
        // No toolbar comes from this hook; registerToolBar builds and attaches it instead.
        return null;
    }

    @Override
    protected View registerToolBar() {
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        mToolbar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_translucent_browser, contentFrameLayout, false);
        // The toolbar is added after the existing content, so child 0 is still the page layout and
        // the toolbar draws on top of it.
        contentFrameLayout.addView(mToolbar);
        mRootLayout = contentFrameLayout.getChildAt(0);
        tvLeft = (CheckedTextView) mToolbar.findViewById(R.id.tv_activity_left);
        tvRight = (CheckedTextView) mToolbar.findViewById(R.id.tv_activity_right);
        tvTitle = (TextView) mToolbar.findViewById(R.id.tv_activity_title);
        mStatusBarColor = getResources().getColor(R.color.statusBarColor);
        SystemStatusCompat.setTranslucentStatus(this, mStatusBarColor);
        setNormalToolbar();
        return mToolbar;
    }


    private void setNormalToolbar() {
        // Full opacity, and the scroll listener is removed so that scrolling no longer changes the
        // alpha.
        setToolbarChildStyle(255);
        getBinding().wv.setOnScrollListener(null);
        TypedArray a = obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        // If the theme has no actionBarSize, the toolbar's own layout height is used as the
        // fallback.
        int toolbarHeight = a.getDimensionPixelSize(0, mToolbar.getLayoutParams().height);
        a.recycle();
        int paddingTop = mRootLayout.getPaddingTop() + toolbarHeight;
        // With a translucent status bar the toolbar grows by the status bar height and pads its
        // children below it. The page padding then becomes the whole toolbar height, replacing the
        // sum computed above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ViewUtil.getStatusBarHeight(this);
            mToolbar.getLayoutParams().height = statusBarHeight + toolbarHeight;
            paddingTop = mToolbar.getLayoutParams().height;
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusBarHeight, mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
        }
        mRootLayout.setPadding(mRootLayout.getPaddingLeft(), paddingTop, mRootLayout.getPaddingRight(), mRootLayout.getPaddingBottom());
    }

    private void setToolbarChildStyle(int alpha) {
        // Below about half opacity (alpha < 127) both side buttons use their checked style; for
        // example alpha 0 is checked and alpha 255 is unchecked.
        tvLeft.setChecked(alpha < 127);
        tvRight.setChecked(alpha < 127);
        tvTitle.setAlpha(alpha / 255f);
        mToolbar.getBackground().setAlpha(alpha);
    }

    private void setTranslucentToolbar() {
        setToolbarChildStyle(0);
        getBinding().wv.setOnScrollListener(this);
        TypedArray a = obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int toolbarHeight = a.getDimensionPixelSize(0, mToolbar.getLayoutParams().height);
        a.recycle();

        // Top padding is set to zero so the page starts underneath the toolbar.
        mRootLayout.setPadding(mRootLayout.getPaddingLeft(), 0, mRootLayout.getPaddingRight(), mRootLayout.getPaddingBottom());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ViewUtil.getStatusBarHeight(this);
            // The toolbar's top padding for the status bar is not set here; setNormalToolbar
            // already applied it when registerToolBar ran.
            mToolbar.getLayoutParams().height = statusBarHeight + toolbarHeight;
        }
    }

    public void setTitleBarAlphaEnable(boolean titleBarAlphaEnable) {
        if (titleBarAlphaEnable) {
            setTranslucentToolbar();
        } else {
            setNormalToolbar();
        }
    }


    @Override
    public void onScroll(int dx, int dy) {
        // mToolbar stays null until registerToolBar has run.
        if (mToolbar != null) {
            // Opacity ramps at one third of the scroll offset and is capped at 255. For example,
            // dy 300 gives alpha 100, and full opacity is reached at dy 765.
            int alpha = Math.min(255, dy / 3);
            setToolbarChildStyle(alpha);
        }
    }
}
