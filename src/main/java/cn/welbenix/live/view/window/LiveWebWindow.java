/*
 * Bottom popup that hosts a bridge web view, set up through a shared helper together with the
 * activity at the top of the stack. Callers can load a URL in it and destroy it. loadUrl needs
 * doInitView to have found the view first, and after release the view is not recreated here.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.widget.jsBridge.BridgeWebView;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.WebViewUtils;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

public class LiveWebWindow extends BasePopupWindow {
    private BridgeWebView webView;

    public LiveWebWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_web;
    }

    @Override
    public void doInitView() {
        // The view is looked up once here, and every later load and destroy call goes through this
        // reference.
        webView = (BridgeWebView) fv(R.id.webView);

    }

    @Override
    public void doInitData() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        initWebView();

    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void release() {
        webView.destroy();
    }

    private void initWebView() {
        // The top activity is cast to RxAppCompatActivity, so it must be of that type when the
        // popup initialises.
        WebViewUtils.initWebView((RxAppCompatActivity) ActivityUtils.peek(), webView, new Handler(), true);
    }

    public void shouldOverrideUrlLoading(String url) {
        webView.loadUrl(url);
    }

    /**
     * Holds the window only through a weak reference, so a pending message does not keep a
     * dismissed window alive. A message with what 105 loads the URL held in msg.obj.
     */
    protected static class WebHandle extends Handler {
        WeakReference<LiveWebWindow> weakReference;

        public WebHandle(LiveWebWindow activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the window has been collected, messages are dropped.
            if (weakReference.get() == null) return;
            switch (msg.what) {
                case 105:
                    weakReference.get().shouldOverrideUrlLoading((String) msg.obj);
                    break;
            }
        }
    }
}
