/*
 * Hosts a JS-bridge WebView whose page can call native methods by name and receive callbacks.
 * onCreateAfter builds the BabymapJavaScriptImpl bound to the view, sets a custom user agent plus
 * progress and title handling, and registers a handler for each method declared on
 * BabymapJavaScript. It then loads the intent's url. Back presses can be handed to the page, and
 * the toolbar right button goes to the bridge object. An image flow runs through activity results:
 * gallery pick with code 555, crop with code 554, upload, then a call into the page handler named
 * by imageCallbackName with the server response.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityBrowserBinding;
import com.selsatix.client.helper.BrowserHelper;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IFileRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapJavaScriptImpl;
import com.selsatix.client.utils.babymap.js.BabymapJavaScript;
import com.selsatix.client.utils.babymap.js.JavaScript;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserActivity extends DataBindingActivity<ActivityBrowserBinding> {
    private BabymapJavaScriptImpl js;
    private boolean mAutoTitleEnable = true;
    private String loadUrl;
    private String imageCallbackName;
    private Map<String, String> headers;

    /**
     * The color extra picks the main toolbar layout. On Lollipop and later it also tints the
     * status bar with colorAccent and turns the right text white, so older devices keep the
     * default right text color.
     */
    @Override protected View getActivityToolBar(ViewGroup root) {
        boolean color = getIntent().getBooleanExtra("color", false);
        View toolBar;
        if (color) {
            toolBar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_main, root, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));
                TextView tvRight = ((TextView) toolBar.findViewById(R.id.tv_activity_right));
                tvRight.setTextColor(Color.WHITE);
            }
        } else {
            toolBar = super.getActivityToolBar(root);
        }
        View title = toolBar.findViewById(R.id.tv_activity_title);
        // In either layout the title gets equal spacing_max margins on both sides.
        if (title != null) {
            int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_max);
            ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            lp.leftMargin = spacing;
            lp.rightMargin = spacing;
        }
        return toolBar;
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityBrowserBinding binding) {
        // Created before the handlers are registered, because every handler invokes its method on
        // this object.
        js = new BabymapJavaScriptImpl(binding.wv, this);
        initWebView(binding.wv, binding.webPb);
        String url = getIntentUrl();
        registerHandlers(binding.wv);
        loadUrl(url);
    }

    /**
     * The user agent is replaced before BrowserHelper sets up the view. The chrome client is set
     * last, so this one is in effect for progress and titles.
     */
    protected void initWebView(BridgeWebView webView, ProgressBar pb) {
        String userAgent = getBabyMapUserAgent(this, webView.getSettings().getUserAgentString());
        webView.getSettings().setUserAgentString(userAgent);
        BrowserHelper.initWebView(webView, null, pb);
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    protected void loadUrl(String url) {
        getBinding().wv.loadUrl(url);
        Logger.d("正在打开网页:" + url);
    }

    protected String getIntentUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * 临时加载链接的地址
     */
    @Deprecated public void testLoad(View v) {
        String url = ((EditText) findViewById(R.id.ed_url)).getText().toString();
        if (!TextUtils.isEmpty(url)) {
            Toast.makeText(this, url, Toast.LENGTH_SHORT).show();
            getBinding().wv.loadUrl(url);
        }
    }

    @Deprecated @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void registerHandlers(BridgeWebView wv) {
        try {
            Class<?> jsClass = Class.forName(BabymapJavaScript.class.getName());
            Method[] methods = jsClass.getDeclaredMethods();
            for (final Method m : methods) {
                final JavaScript annotation = m.getAnnotation(JavaScript.class);
                if (annotation == null) {
                    wv.registerHandler(m.getName(), new BridgeHandler() {
                        @Override public void handler(String data, CallBackFunction function) {
                            try {
                                // The page gets its own data echoed back before the native method
                                // runs, so the reply says nothing about success.
                                function.onCallBack(data);
                                m.invoke(js);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    wv.registerHandler(m.getName(), new BridgeHandler() {
                        @Override public void handler(String data, CallBackFunction function) {
                            try {
                                Logger.d("js---->" + m.getName() + "----->" + data);
                                // An empty payload only shows a toast and execution continues;
                                // parsing it then fails into the JSONException branch.
                                if (TextUtils.isEmpty(data)) {
                                    T.showToastCommon(BrowserActivity.this, "缺少参数");
                                }
                                function.onCallBack(data);
                                JSONObject json = new JSONObject(data);
                                // Arguments follow the annotation's key order, and opt yields null
                                // for a missing key. Keys url and title with payload {"url":"a"}
                                // give args ["a", null].
                                String[] value = annotation.value();
                                Object[] args = new Object[value.length];
                                for (int i = 0; i < value.length; i++) {
                                    args[i] = json.opt(value[i]);
                                }
                                m.invoke(js, args);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                // Raised when the called method itself throws; the cause is only
                                // printed after the toast.
                                T.showToastCommon(BrowserActivity.this, "调用异常");
                                e.printStackTrace();
                            } catch (JSONException e) {
                                T.showToastCommon(BrowserActivity.this, "解析错误");
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override public void clickRight(View v) {
        js.clickRight();
    }

    /**
     * Replaces each token made of Chrome/ and the digits and dots after it with Babymap-Android/
     * plus the app's versionName, keeping the rest of the agent string. An empty input, or a
     * failed package lookup, returns only the bare Babymap-Android string.
     */
    public static String getBabyMapUserAgent(Context context, String userAgent) {
        String babymap = "Babymap-Android";
        try {
            if (!TextUtils.isEmpty(userAgent)) {
                String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
                babymap = userAgent.replaceAll("Chrome/[0-9.]*", babymap + "/" + versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return babymap;
    }

    @Override public void onBackPressed() {
        // When the bridge holds a back callback, the press goes to that page handler with no data
        // and native navigation is skipped; the page decides what happens.
        if (js.isBackCallback()) {
            final String callbackName = js.getBackCallbackName();
            Logger.d("callbackName------>" + callbackName);
            getBinding().wv.callHandler(callbackName, null, new CallBackFunction() {
                @Override public void onCallBack(String data) {
                    Logger.d(callbackName + "---->" + data);
                }
            });
        } else {
            backPressed();
        }
    }

    protected void backPressed() {
        // Steps back through web history first and closes the screen only when none is left.
        if (getBinding().wv.canGoBack()) {
            getBinding().wv.goBack();
        } else {
            finish();
        }
    }

    @Override public void setActivityTitle(CharSequence activityTitle) {
        super.setActivityTitle(activityTitle);
    }

    public void setAutoTitleEnable(boolean enable) {
        // When disabled, page titles no longer overwrite the toolbar title.
        mAutoTitleEnable = enable;
    }

    @Override public void setRightButtonText(CharSequence rightText) {
        super.setRightButtonText(rightText);
    }

    @Override public void setRightButtonVisibility(int visibility) {
        super.setRightButtonVisibility(visibility);
    }

    @Override public void showError(CharSequence error) {
        // Errors surface as toasts instead of the base error view.
        T.showToastCommon(this, error);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes belong to one chain. 555 returns picked paths and only the first is cropped;
        // 554 returns the cropped file path, which is uploaded.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 555) {
                ArrayList<String> list = data.getStringArrayListExtra("image_list");
                if (list != null && list.size() > 0) {
                    BabymapIntent.startCropActivity(this, list.get(0));
                }
            } else if (requestCode == 554) {
                String path = data.getStringExtra("image");
                requestUploadImage(path);
            }
        }
    }

    public void requestUploadImage(String path) {
        // Sends the file as the multipart part imageFile with a generic binary type, behind a
        // loading dialog.
        File file = new File(path);
        RequestBody requestFile =
            RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part imageFile =
            MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);
        RetrofitClient.defaultSubscribe(
            RetrofitClient.with(this).createService(IFileRequest.class).uploadProfileImage(imageFile),
            new SimpleLoadingDialogSubscriber<String>(this) {
                @Override public void onResponse(String response) {
                    // The page handler named by imageCallbackName gets the raw response string, so
                    // setImageCallbackName must have been called before the upload completes.
                    getBinding().wv.callHandler(imageCallbackName, response,
                        new CallBackFunction() {
                            @Override public void onCallBack(String data) {
                                Logger.d(imageCallbackName + "---->" + data);
                            }
                        });
                }
            });
    }

    public void setImageCallbackName(String imageCallbackName) {
        this.imageCallbackName = imageCallbackName;
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override public void onProgressChanged(WebView view, int newProgress) {
            // Progress bar updates are delegated to BrowserHelper for every progress change.
            BrowserHelper.progressChanged(getBinding().webPb, newProgress);
        }

        @Override public void onReceivedTitle(WebView view, String title) {
            if (mAutoTitleEnable) {
                BrowserActivity.this.setActivityTitle(title);
            }
        }
    }
}
