/*
 * Settings screen showing account details, cache size and links to related screens.
 * refreshAccountInfo reads login state and the stored account from the shared preferences after
 * view injection and on resume, so changes made in child screens such as phone binding appear on
 * return. Cache clearing and size measurement run on background threads and post text and toasts
 * back through the @UiThread methods.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.dialog.ConfirmDialog;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapFile;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 设置
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseTitleActivity {

    @ViewById
    View layout_setting_phone;
    @ViewById
    View layout_setting_pwd;
    @ViewById
    View layout_setting_cache;

    @ViewById(R.id.tv_setting_phone)
    TextView tv_setting_phone;
    @ViewById
    TextView tv_setting_cache;
    @ViewById(R.id.btn_setting_logout)
    Button btn_setting_logout;

    @AfterViews
    @Override
    public void afterViews() {
        // The cache size is measured only when the layout shows the cache row.
        if (layout_setting_cache.getVisibility() == View.VISIBLE) {
            setCacheSizeByView();
        }
        refreshAccountInfo();
    }

    /**
     * The logout button follows login state; the phone row shows 未绑定 when no number is stored and
     * is disabled once one exists, and the password row appears only for MOBILE accounts. Without
     * stored account info the phone and password rows keep their current state.
     */
    private void refreshAccountInfo() {
        // 显示用户的账户信息
        BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();
        if (BabymapApplication.checkLogin()) {
            btn_setting_logout.setVisibility(View.VISIBLE);
        } else {
            btn_setting_logout.setVisibility(View.GONE);
        }
        AccountProfileModel account = sp.getAccountInfo();
        if (account != null) {
            if (TextUtils.isEmpty(account.getPhoneNumber())) {
                tv_setting_phone.setText("未绑定");
            } else {
                tv_setting_phone.setText(account.getPhoneNumber());
                layout_setting_phone.setEnabled(false);
            }
            if (sp.getAccountType() == UserType.MOBILE) {
                layout_setting_pwd.setVisibility(View.VISIBLE);
            } else {
                layout_setting_pwd.setVisibility(View.GONE);
            }
        }
    }

    @Click(R.id.layout_setting_pwd)
    public void clickModifyPassword() {
        if (BabymapApplication.checkLogin(this)) {
            IntentService.startActivity(this, ModifyPasswordActivity_.class);
        }
    }

    @Click(R.id.layout_setting_phone)
    public void clickModifyPhone() {
        if (BabymapApplication.checkLogin(this)) {
            // Request code 100 is used; the bound number shows up again through the refresh in
            // onResume.
            IntentService.startActivityForResult(this, BindPhoneActivity_.class, 100);
        }
    }

    @Click(R.id.layout_setting_feedback)
    public void clickFeedback() {
        IntentService.startActivity(this, FeedbackActivity_.class);
    }

    @Click(R.id.btn_setting_agreement)
    public void clickAgreement() {

        IntentService.startBrowserActivity(this, "http://docs.example/m/agreements/user_protocol");
    }

    @Click(R.id.btn_setting_disclaimer)
    public void clickDisclaimer() {
        IntentService.startBrowserActivity(this, "http://docs.example/m/agreements/disclaimer");
    }

    @Click(R.id.btn_setting_about)
    public void clickAbout() {
        IntentService.startActivity(this, AboutActivity_.class);
    }

    @Click(R.id.layout_setting_cache)
    public void clickCache() {
        ConfirmDialog.getInstance().show(this, "确定要清除缓存吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.getInstance().cancel();
                cleanCache();
            }
        });
    }

    @Click(R.id.btn_setting_logout)
    public void clickLogout() {
        ConfirmDialog.getInstance().show(this, "确定要退出登录吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored user info is removed and the analytics profile signed off before the
                // dialog closes and the screen finishes.
                BabymapApplication.getInstance().getSp().removeUserinfo();
                MobclickAgent.onProfileSignOff();
                ConfirmDialog.getInstance().cancel();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 当其他activity再次显示的时候会调用, 所以要做好手机号为空的判断
        if (layout_setting_phone != null) {
            refreshAccountInfo();
        }
    }

    /**
     * 清除缓存
     */
    @Background
    public void cleanCache() {

        // Runs off the UI thread; a false result from the delete and an exception both end in the
        // failure toast.
        try {
            // 清除整个文件夹
            if (BabymapFile.deleteDirectory(new File(BabymapFile.APP_PATH))) {
                toast("清除成功");
            } else {
                toast("清除失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("清除失败");
        }

        // 重新创建目录
        BabymapFile.createAppDirectory();
        setCacheSizeByView();
    }

    @Background
    public void setCacheSizeByView() {
        // Measures the directory in the background and hands the formatted byte text to
        // setCacheText, which the annotation runs on the main thread.
        long sum = BabymapFile.getDirectorySize(BabymapFile.APP_PATH);
        setCacheText(UnitConverService.formatByteText(sum));
    }

    @UiThread
    public void setCacheText(String text) {
        tv_setting_cache.setText(text);
    }

    /**
     * Called from background methods; the annotation posts the toast to the main thread.
     */
    @UiThread
    public void toast(String text) {
        T.showToastCommon(SettingActivity.this, text);
    }


}
