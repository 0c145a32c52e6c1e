/*
 * Shows a web page in a bridge WebView and collects the URLs of the images the page loads, so they
 * can be handed to the next screen. onCreateAfter sets up the WebView: a user agent built from the
 * default one, the shared helper setup, and the two client classes. It then either asks for a URL
 * through the edit dialog or loads the intent's "url" extra. MyWebViewClient adds each accepted
 * image URL to mResourceUrls, and clickRight passes a copy of that set to the web image screen
 * along with the current page URL. The title bar follows navigation.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityBrowserFetchBinding;
import com.selsatix.client.dialog.WebEditUrlDialog;
import com.selsatix.client.helper.BrowserHelper;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IWebRequest;
import com.selsatix.client.request.subscriber.EmptySubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.selsatix.client.utils.babymap.WebResourceCacheSharedPreferences;
import com.selsatix.client.view.ActionGuideImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 抓取图片
 */
public class BrowserFetchActivity extends DataBindingActivity<ActivityBrowserFetchBinding> {

    /**
     * Insertion-ordered and free of duplicates, so an image loaded twice appears once, at the
     * position of its first load.
     */
    private Set<String> mResourceUrls = new LinkedHashSet<>();

    /**
     * Stored URL sets keyed by page URL, filled by initResourceUrlCache; writeCache writes each
     * entry back to WebResourceCacheSharedPreferences.
     */
    private Map<String, Set<String>> mResourceUrlCache = new HashMap<>();

    /**
     * Created on first use in showWebEditUrlDialog and reused after that.
     */
    private WebEditUrlDialog mDialog;


    @Override
    protected View getActivityToolBar(ViewGroup root) {
        // Inflated with attachToRoot false, because the base class adds the toolbar to the content
        // frame itself and pads the page below it.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_edit_button, root, false);
        return layout;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_browser_fetch;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityBrowserFetchBinding binding) {

        // Added before any page loads, so it is always the first entry in the list that clickRight
        // passes on.
        mResourceUrls.add("http://images.cdn.app.example/pins/default_pin_image.png");

        binding.setActivity(this);

        setActivityTitle(getString(R.string.input_hint_web_pin));

        String defaultUA = binding.wv.getSettings().getUserAgentString();

        // The custom user agent is derived from the WebView's own default string, not built from
        // scratch.
        String userAgent = BrowserActivity.getBabyMapUserAgent(this, defaultUA);

        binding.wv.getSettings().setUserAgentString(userAgent);

        //init webView
        BrowserHelper.initWebView(binding.wv, null, binding.webPb);

        // These clients are set after initWebView, so they replace any clients that call
        // installed.
        binding.wv.setWebViewClient(new MyWebViewClient(binding.wv));
        binding.wv.setWebChromeClient(new FetchWebChromeClient());

        String url = getIntent().getStringExtra("url");

        boolean showGuide = BabymapSharedPreferences.getInstance(this).getWebPinGuide();

        // When the guide shows, the else branch runs and loads the intent URL. The dialog opens
        // only when there is no guide and no URL.
        if (showGuide) {
            getBinding().acvWebGuide.showActionGuide(ActionGuideImageView.PageType.WEBPIN);
        }

        if (!showGuide && TextUtils.isEmpty(url)) {
            showWebEditUrlDialog();
        } else {
            //clear origin cache
            binding.wv.clearCache(false);
            loadUrl(url);
        }

    }

    private void initResourceUrlCache(String pageUrl) {
        // A null result means nothing is stored for the page. Otherwise the stored URLs join the
        // live set and are remembered under the page URL.
        Set<String> resourceUrls = WebResourceCacheSharedPreferences.getInstance(this).getResourceUrlSet(pageUrl);
        if (resourceUrls != null) {
            mResourceUrls.addAll(resourceUrls);
            mResourceUrlCache.put(pageUrl, resourceUrls);
        }
    }

    @Override
    protected void clickTitle(View v) {
        showWebEditUrlDialog();
    }

    protected void loadUrl(String url) {
        // The title is set before loading, so it shows the requested URL while the page loads.
        setActivityTitle(url);
        getBinding().wv.loadUrl(url);
    }

    @Deprecated
    private void preOperationForWebUrl() {

        IWebRequest request = RetrofitClient.with(this).createService(IWebRequest.class);

        // Sends the current page URL and user agent to the web request service. EmptySubscriber
        // discards the response.
        RetrofitClient.defaultSubscribe(request.preOperationForWebUrl(getBinding().wv.getUrl(), getBinding().wv.getSettings().getUserAgentString()), new EmptySubscriber());

    }

    public class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps the title in step with link navigation. The super call keeps the bridge's own
            // URL handling.
            setActivityTitle(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // An URL must pass both helper checks. Repeats are dropped by the set.
            if (BrowserHelper.isImageUrl(url) && BrowserHelper.isValidImageUrl(url)) {
                mResourceUrls.add(url);
            }
        }
    }

    public class FetchWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            BrowserHelper.progressChanged(getBinding().webPb, newProgress);
        }
    }

    public void back(View view) {
        // Steps back through page history while there is any, and closes the screen only at the
        // first page.
        if (getBinding().wv.canGoBack()) {
            getBinding().wv.goBack();
            setActivityTitle(getBinding().wv.getUrl());
        } else {
            finish();
        }
    }

    public void forward(View view) {
        getBinding().wv.goForward();
        setActivityTitle(getBinding().wv.getUrl());

    }

    private void showWebEditUrlDialog() {
        if (mDialog == null) {
            mDialog = new WebEditUrlDialog(this);
        }
        // The dialog is prefilled with the current page URL. Cancel leaves the page as it is, and
        // confirm loads the entered URL.
        mDialog.show(getBinding().wv.getUrl(), new WebEditUrlDialog.OnWebEditUrlCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String url) {
                loadUrl(url);
            }
        });
    }

    @Override
    public void clickRight(View v) {
        // Copied into an ArrayList in insertion order, so the default image comes first and the
        // images follow in the order they were first loaded.
        BabymapIntent.startWebImageActivity(this, new ArrayList<String>(mResourceUrls), getBinding().wv.getUrl(), getIntent().getExtras());
    }


    private void writeCache() {

        // The writes run on the io scheduler. The observable emits no items and never completes.
        Observable.create(subscriber -> {

            for (Map.Entry<String, Set<String>> entry : mResourceUrlCache.entrySet()) {
                WebResourceCacheSharedPreferences.getInstance(BrowserFetchActivity.this).putResourceUrlSet(entry.getKey(), entry.getValue());
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
