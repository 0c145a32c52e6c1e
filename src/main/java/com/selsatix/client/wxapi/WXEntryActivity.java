package com.selsatix.client.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Description:引入微信登录页面
 */
public class WXEntryActivity extends WXCallbackActivity {


}
