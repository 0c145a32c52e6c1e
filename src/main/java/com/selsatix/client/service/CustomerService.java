/*
 * Handles the customer-service QR code. A long press on the image opens a link through
 * startSystemBrowserActivity when the package named by PACKAGE_NAME_WECHAT is installed, and a
 * button saves the image as a PNG. Fields and handlers are connected by CustomerService_, so the
 * views stay null until its onViewChanged has run.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.util.babymap.BabymapFile;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;

@EBean
public class CustomerService {
    private final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    @ViewById(R.id.iv_order_qcode)
    ImageView iv_order_qcode;
    @ViewById(R.id.tv_order_server_wechat)
    TextView tv_order_server_wechat;
    @RootContext
    Context context;

    @LongClick(R.id.iv_order_qcode)
    public void clickGoWechat() {
        // If that package is not installed, the long press does nothing and shows no message.
        if (AppInfo.isInstall(context, PACKAGE_NAME_WECHAT)) {
            /** 打开微信公众号链接 */
            String xiaozuobiao = "http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID";
            BabymapIntentService.startSystemBrowserActivity(context,xiaozuobiao);
        }
    }

    @Click(R.id.btn_save_qcode)
    public void clickSaveQcode() {
        /** 保存图片*/
        String path = BabymapFile.SAVE_PATH + "/babymap-" +tv_order_server_wechat.getText().toString()+ ".png";
        boolean save = ViewUtil.saveImageViewToLocal(iv_order_qcode, path);
        if(save){
            T.showToastCommon(context,"保存成功：" + path);
        }else{
            T.showToastCommon(context,"保存失败");
        }
    }
}
