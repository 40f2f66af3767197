package cn.welbenix.mapgo.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.jsBridge.BridgeWebView;
import cn.welbenix.live.dao.WebViewUtils;
import cn.welbenix.base.model.WebviewHandlerModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * desc   : 应用内网页 (agreement, help, activities, games). The extra "bundle" holds "url",
 * "title" (and "type", where it was opened from). The page is set up by
 * {@link WebViewUtils#initWebView} with its JS bridge ("android" interface and bridge handlers);
 * what the page asks for comes back here as messages: close the page, open a link inside it, its
 * title, the content to share and the share panel, a WeChat mini program. Back walks the page
 * history before leaving.
 */
public class WebViewActivity extends ComBaseLceToolbarActivity<ViewDataBinding, LceVM> {

    private BridgeWebView webView;
    private String url;
    private String title;
    private ShareModel shareModel;

    @Override
    protected void getBundle() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    /**
     * The page has no view model.
     */
    @Override
    protected LceVM createViewModel() {
        return null;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(title == null ? "" : title);
        webView = findViewById(R.id.web_view);
        WebViewUtils.initWebView(this, webView, new WebHandler(this), false);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page's title is shown when the screen was opened without one.
     */
    private void onReceivedTitle(String pageTitle) {
        if (TextUtils.isEmpty(title) && pageTitle != null) {
            setupToolbar(pageTitle);
        }
    }

    /**
     * The page's setShare: title, description, url and image of what the share panel shares.
     */
    private void setShare(String data) {
        JSONObject object = JSON.parseObject(data);
        if (object == null) {
            return;
        }
        ShareModel model = new ShareModel();
        model.setTitle(object.getString("title"));
        model.setDescription(object.getString("description"));
        model.setUrl(object.getString("url"));
        model.setImageUrl(object.getString("imageUrl"));
        shareModel = model;
    }

    private ShareModel shareContent() {
        ShareModel model = shareModel != null ? shareModel : new ShareModel();
        if (model.getUrl() == null) {
            model.setUrl(webView.getUrl());
            model.setTitle(title);
        }
        return model;
    }

    /**
     * The page's showShare: the share panel for what setShare gave (the page itself when it gave
     * nothing).
     */
    private void showShare() {
        final ShareModel model = shareContent();
        BottomShareDialog dialog = BottomShareDialog.newInstance(new ReplyCommand<BottomShareDialog.BottomShareEnum>(bse -> {
            switch (bse) {
                case WEIXIN_FRIEND:
                    UMShareHelper.newInstance(this).doShare(SHARE_MEDIA.WEIXIN, model);
                    break;
                case WEIXIN_CIRCLE:
                    UMShareHelper.newInstance(this).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, model);
                    break;
                case QQ:
                    UMShareHelper.newInstance(this).doShare(SHARE_MEDIA.QQ, model);
                    break;
                case QZONE:
                    UMShareHelper.newInstance(this).doShare(SHARE_MEDIA.QZONE, model);
                    break;
                case SINA:
                    UMShareHelper.newInstance(this).doShare(SHARE_MEDIA.SINA, model);
                    break;
                default:
                    break;
            }
        }));
        dialog.setIsVisiblePaoPao(false);
        dialog.setToolVisible(false);
        dialog.show(getSupportFragmentManager(), "BottomShareDialog");
    }

    /**
     * The page's openMiniProgram: {"userName": ..., "path": ...}.
     */
    private void openMiniProgram(WebviewHandlerModel model) {
        JSONObject object = JSON.parseObject(model.getData());
        if (object != null) {
            Navigation.goMiniProgram(object.getString("userName"), object.getString("path"));
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getStatName() {
        return "网页";
    }

    /**
     * Holds the screen weakly, so pending messages of the page do not keep a closed screen alive.
     */
    private static class WebHandler extends Handler {
        private final WeakReference<WebViewActivity> reference;

        WebHandler(WebViewActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WebViewActivity activity = reference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case WebViewUtils.WHAT_OVERRIDE_URL_LOADING:
                    activity.webView.loadUrl((String) msg.obj);
                    break;
                case WebViewUtils.WHAT_RECEIVE_TITLE:
                    activity.onReceivedTitle((String) msg.obj);
                    break;
                case WebViewUtils.WHAT_SHARE_SET:
                    activity.setShare((String) msg.obj);
                    break;
                case WebViewUtils.WHAT_SHARE:
                    // The page's android.ShareWeixinFriend(): straight to WeChat friends.
                    UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, activity.shareContent());
                    break;
                case WebViewUtils.WHAT_SHARE_SHOW:
                    activity.showShare();
                    break;
                case WebViewUtils.WHAT_OPEN_MINI_PROGRAM:
                    activity.openMiniProgram((WebviewHandlerModel) msg.obj);
                    break;
                case WebViewUtils.WHAT_FINISH_OPERA:
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
