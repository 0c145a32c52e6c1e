/*
 * Static helpers for a jsbridge WebView page: one configures the view, one mirrors load progress
 * on a ProgressBar, and two classify resource URLs. The classifiers work as a pair, with
 * isImageUrl testing for an image extension and isValidImageUrl dropping decorative names and any
 * size token under 290 on either side. No state is shared, and the private constructor blocks
 * instances.
 */
package com.selsatix.client.helper;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BrowserHelper {

  private BrowserHelper() {
  }

  public static void initWebView(BridgeWebView bridgeWebView, String userAgentString,
      final ProgressBar progressBar) {
    // A null view leaves nothing to configure, so the call does nothing.
    if (bridgeWebView == null) {
      return;
    }

    WebSettings settings = bridgeWebView.getSettings();
    // An empty or null agent keeps the WebView's default user agent.
    if (!TextUtils.isEmpty(userAgentString)) {
      settings.setUserAgentString(userAgentString);
    }
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    settings.setJavaScriptEnabled(true);
    // Installs the jsbridge library's client, bound to this same view.
    bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView));
  }

  public static void progressChanged(ProgressBar progressBar, int newProgress) {
    if (progressBar == null) {
      return;
    }

    // Any value under 100 shows the bar at that value, so 37 shows 37 percent; 100 or more hides
    // the bar and removes it from layout.
    if (newProgress < 100) {
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(newProgress);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  public static boolean isImageUrl(String resourceUrl) {
    // The leading (?i) makes every alternative case-insensitive, so a URL such as "A.JPG?x=1"
    // matches.
    String regEx = "(?i).*.png.*|.*.webp.*|.*.jpg.*|.*.gif.*|.*.jpeg.*";
    return Pattern.matches(regEx, resourceUrl);
  }

  public static boolean isValidImageUrl(String imageUrl){
    boolean isValidImageUrl = false;

    // 存在url中包含"placeholder.png"占位图，这些没有意义
    String regEx = ".*loading.*|.*icon.*|.*placeholder.*|.*close.*|.*header-bg.*";
    if(!Pattern.matches(regEx, imageUrl)){
      // Each pair is a size pattern and the separator that splits a match into width and height,
      // so "640x480" splits on "x" into 640 and 480.
      String[][] req = {{"\\d+w_\\d+h", "_"}, {"\\d+-\\d+", "-"}, {"\\d+x\\d+", "x"}, {"\\d+_\\d+", "_"}};
      isValidImageUrl = true;
      try{
        for (int i = 0; i < req.length; ++i){
          Pattern p = Pattern.compile(req[i][0],Pattern.CASE_INSENSITIVE);
          Matcher m = p.matcher(imageUrl);
          while(m.find()){
            // Lowercasing lets a "W", "H" or "X" found by the case-insensitive match be split and
            // stripped like its lowercase form.
            String size = m.group().toLowerCase(Locale.ROOT);
            String[] sizeArr = size.split(req[i][1]);
            // For "a_300w_200h.jpg" the first pair finds "300w_200h", which strips to 300 and 200;
            // 200 is under 290, so the URL is invalid. The break leaves only this pattern's loop,
            // but later patterns never set the flag back to true.
            if(Integer.parseInt(sizeArr[0].replace("w", "").replace("h", "")) < 290 ||
                Integer.parseInt(sizeArr[1].replace("w", "").replace("h", "")) < 290){
              isValidImageUrl = false;
              break;
            }
          }
        }
      } catch (Exception e){
        e.printStackTrace();
      }
    }
    return isValidImageUrl;
  }
}
