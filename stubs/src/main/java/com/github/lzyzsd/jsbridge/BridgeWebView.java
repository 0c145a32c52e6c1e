/*
 * Stand-in for JsBridge's web view (the library is served by no registry). Java handlers are
 * registered by name; the page calls them with
 * window.WebViewJavascriptBridge.callHandler(name, data, callback) and registers its own with
 * registerHandler(name, function(data, responseCallback)), which callHandler here reaches. Messages
 * travel as JSON through a JavaScript interface, and Java handlers run on the main thread.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var handlers = {}, callbacks = {}, uid = 0, defaultHandler = null;"
            + "function send(message) { window.__javaBridge.send(JSON.stringify(message)); }"
            + "window.WebViewJavascriptBridge = {"
            + "init: function(handler) { defaultHandler = handler; },"
            + "registerHandler: function(name, handler) { handlers[name] = handler; },"
            + "callHandler: function(name, data, callback) {"
            + "  var message = {handlerName: name,"
            + "    data: (data == null || typeof data === 'string') ? data : JSON.stringify(data)};"
            + "  if (callback) { var id = 'js_cb_' + (uid++); callbacks[id] = callback; message.callbackId = id; }"
            + "  send(message); },"
            + "_handleMessageFromJava: function(message) {"
            + "  if (message.responseId) {"
            + "    var callback = callbacks[message.responseId]; delete callbacks[message.responseId];"
            + "    if (callback) { callback(message.responseData); } return; }"
            + "  var respond = function(data) {"
            + "    if (message.callbackId) { send({responseId: message.callbackId, responseData: data}); } };"
            + "  var handler = handlers[message.handlerName] || defaultHandler;"
            + "  if (handler) { handler(message.data, respond); } }"
            + "};"
            + "var event = document.createEvent('Events'); event.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private List<String> mStartupMessages = new ArrayList<>();
    private long mUniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavaPort(), "__javaBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler of that name; its answer reaches the callback.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++mUniqueId);
                mCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        queueMessage(message);
    }

    void onPageStarted() {
        if (mStartupMessages == null) {
            mStartupMessages = new ArrayList<>();
        }
    }

    void onPageFinished() {
        // The page side of the bridge is injected here from an inline string, where JsBridge loads
        // it from a script file bundled in its assets.
        evaluateJavascript(BRIDGE_JS, null);
        List<String> messages = mStartupMessages;
        mStartupMessages = null;
        if (messages != null) {
            for (String message : messages) {
                dispatchToPage(message);
            }
        }
    }

    private void queueMessage(JSONObject message) {
        if (mStartupMessages != null) {
            mStartupMessages.add(message.toString());
        } else {
            dispatchToPage(message.toString());
        }
    }

    private void dispatchToPage(final String message) {
        final String script = "window.WebViewJavascriptBridge._handleMessageFromJava(" + message + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * A message from the page: an answer to one of ours, or a call of a Java handler.
     */
    private void handleMessageFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction callBack = mCallbacks.remove(responseId);
                if (callBack != null) {
                    callBack.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            CallBackFunction response = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject answer = new JSONObject();
                    try {
                        answer.put("responseId", callbackId);
                        answer.put("responseData", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    queueMessage(answer);
                }
            };
            BridgeHandler handler = mHandlers.get(message.optString("handlerName"));
            if (handler != null) {
                handler.handler(message.isNull("data") ? null : message.optString("data"), response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class JavaPort {
        @JavascriptInterface
        public void send(final String json) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
