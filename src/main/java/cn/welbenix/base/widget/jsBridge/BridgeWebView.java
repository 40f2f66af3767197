package cn.welbenix.base.widget.jsBridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 可与网页互相调用的 WebView。
 * <p>
 * The page calls {@code WebViewJavascriptBridge.callHandler(name, data, callback)}. The bridge
 * script (installed by {@link BridgeWebViewClient} when a page has loaded) turns the call into a
 * {@code yy://message/<json>} navigation with the fields handlerName, data and callbackId; this view
 * runs the handler registered under that name (or the default handler) and sends the handler's
 * answer back to the callback through {@code WebViewJavascriptBridge._handleResponse}.
 */
public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";
    private static final String MESSAGE_PREFIX = SCHEME + "message/";
    private static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "var message={handlerName:name,data:data};"
            + "if(callback){var id='cb_'+(++uid);callbacks[id]=callback;message.callbackId=id;}"
            + "frame.src='" + MESSAGE_PREFIX + "'+encodeURIComponent(JSON.stringify(message));},"
            + "_handleResponse:function(response){"
            + "var callback=callbacks[response.callbackId];"
            + "if(callback){delete callbacks[response.callbackId];callback(response.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    void injectBridge() {
        loadUrl(BRIDGE_SCRIPT);
    }

    /**
     * Runs the handler for one {@code yy://message/} url from the page.
     */
    void handleBridgeUrl(String url) {
        if (!url.startsWith(MESSAGE_PREFIX)) {
            return;
        }
        JSONObject message;
        try {
            message = new JSONObject(Uri.decode(url.substring(MESSAGE_PREFIX.length())));
        } catch (JSONException e) {
            return;
        }
        String handlerName = message.optString("handlerName");
        String data = message.isNull("data") ? null : message.optString("data");
        final String callbackId = message.optString("callbackId", null);
        BridgeHandler handler = messageHandlers.containsKey(handlerName) ? messageHandlers.get(handlerName) : defaultHandler;
        if (handler == null) {
            return;
        }
        handler.handler(data, responseData -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("callbackId", callbackId);
                response.put("responseData", responseData);
            } catch (JSONException e) {
                return;
            }
            // loadUrl percent-decodes a javascript: url, so '%' goes in as %25 and the page reads it back as '%'.
            mainHandler.post(() -> loadUrl("javascript:WebViewJavascriptBridge._handleResponse(" + response.toString().replace("%", "%25") + ");"));
        });
    }
}
