/*
 * Bundles the per-activity setup that each screen delegates to. Construction registers the
 * activity with ActivityCollector, darkens the status bar and starts push. The lifecycle methods
 * forward page and session events to MobclickAgent. setContentView binds the shared title bar
 * (left button, title and right button); before it runs, the title and right-button setters do
 * nothing because those fields are still null. onDestroy removes the activity from the collector
 * and by default cancels Volley requests tagged with this service object.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.utils.VolleyTool;
import com.selsatix.client.R;
import com.selsatix.client.util.Debug;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.utils.android.ThirdSystemCompat;
import com.selsatix.client.utils.android.ViewUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * activity 相关的服务
 */
public class ActivityService {
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private TextView btn_title_left;
    private TextView tv_activity_title;
    private TextView btn_title_right;

    protected ActivityService(Activity activity) {
        this.activity = activity;
        // Runs on every construction, so each getInstance call calls addActivity again for the
        // same activity.
        this.afterInject();
    }

    public static ActivityService getInstance(Activity activity) {
        return new ActivityService(activity);
    }

    /**
     * 创建服务时执行的初始化操作
     */
    public void afterInject() {
        /** add activity to stack*/
        ActivityCollector.addActivity(activity);
        /** set status bar black */
        ThirdSystemCompat.setStatusBarBlack(activity);
        /** 集成友盟推送启动send */
        PushAgent.getInstance(activity).onAppStart();
    }

    public void onCreate() {
    }

    /**
     * Looks up the title-bar views in the layout the activity already shows, so it must be called
     * after the activity's own setContentView. Any view the layout lacks stays null, and its
     * setters are then skipped.
     */
    public void setContentView(int layoutResID) {
        initView();
        leftButtonClick();
        setActivityTitle();
    }

    private void initView() {
        btn_title_left = (TextView) activity.findViewById(R.id.btn_title_left);
        tv_activity_title = (TextView) activity.findViewById(R.id.tv_activity_title);
        btn_title_right = (TextView) activity.findViewById(R.id.btn_title_right);
    }

    public void onResume() {
        /** 友盟统计 */
        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
        MobclickAgent.onResume(activity);
    }

    public void onPause() {
        /** 友盟统计 */
        MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
        MobclickAgent.onPause(activity);
    }

    /**
     * Pairs with onPageEnd for screens that report a named page instead of the activity class.
     * Each pair also opens and closes an analytics session.
     */
    public void onPageStart(String name) {
        /** 友盟统计 */
        MobclickAgent.onPageStart(name);
        MobclickAgent.onResume(activity);
    }

    public void onPageEnd(String name) {
        /** 友盟统计 */
        MobclickAgent.onPageEnd(name);
        MobclickAgent.onPause(activity);
    }

    public void onDestroy() {
        onDestroy(true);
    }

    /**
     * With false, only the collector entry is removed, and queued requests tagged with this object
     * keep running.
     */
    public void onDestroy(boolean cancelRequest) {
        ActivityCollector.removeActivity(activity);
        if (cancelRequest) {
            /** cancel Service request */
            VolleyTool.getInstance(activity).getRequestQueue().cancelAll(this);
        }
    }

    public void setActivityTitle(String title) {
        if (tv_activity_title != null && !TextUtils.isEmpty(title)) {
            tv_activity_title.setText(title);
        }
    }

    /**
     * 默认使用 intent  activity_title 或 activity title ,   getTitle()
     */
    public void setActivityTitle() {
        // The intent extra "activity_title" takes precedence. When it is missing or empty, the
        // activity's own getTitle value is used.
        String title = activity.getIntent().getStringExtra("activity_title");
        if (TextUtils.isEmpty(title)) {
            setActivityTitle(activity.getTitle().toString());
        } else {
            setActivityTitle(title);
        }
    }

    public void setButtonRightText(String text) {
        // Clearing the drawables undoes an earlier setButtonRightDrawable, so the button shows
        // text only.
        if (btn_title_right != null) {
            /** clear drawable */
            btn_title_right.setCompoundDrawables(null,null,null,null);

            btn_title_right.setVisibility(View.VISIBLE);
            btn_title_right.setText(text);
        }
    }

    public void setButtonRightVisibility(int visibility) {
        if (btn_title_right != null) btn_title_right.setVisibility(visibility);
    }

    public void setButtonRightDrawable(int resId) {
        Debug.i(btn_title_right + "=============================");
        if (btn_title_right != null) {
            btn_title_right.setVisibility(View.VISIBLE);
            // setCompoundDrawables draws nothing for a drawable without bounds, so it is sized to
            // its minimum width and height. The text is then emptied so only the icon shows.
            Drawable drawable = activity.getResources().getDrawable(resId);
            /** Drawable width,height */
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btn_title_right.setCompoundDrawables(null, null, drawable, null);
            btn_title_right.setText("");
        }
    }

    public void leftButtonClick() {
        if (btn_title_left != null) {
            btn_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) activity.finish();
                }
            });
        }
    }

    /**
     * 设置系统状态背景为半透明
     */
    public void setSystemBarTranslucent() {
        // These flags exist from KITKAT (API 19) on; earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 在KITKAT 系统以上，设置view的topPadding
     */
    public void setStatusBarPadding(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces all padding: top becomes the status bar height, and left, right and bottom
            // become 0. This keeps content from being drawn under a translucent status bar.
            v.setPadding(0, ViewUtil.getStatusBarHeight(activity), 0, 0);
        }
    }
}
