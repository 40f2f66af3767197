/*
 * Binds UMeng sharing and third-party login to one activity. performShare checks that the target
 * client is installed. doShare then builds an image or a web-link payload from ShareModel and
 * sends it with shareListener, which reports success to an optional OnSharedSuccessListener or
 * shows a toast. Login goes through getPlatformInfo with the caller's UMAuthListener. The activity
 * forwards its onActivityResult here so the SDK can finish both flows.
 */
package cn.welbenix.base.helpers.other_helper;

import android.app.Activity;
import android.content.Intent;

import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.utils.UIUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * 描述 友盟分享和第三方登录：把 ShareModel 分享到微信、朋友圈、QQ、QQ空间、微博；
 * 第三方授权登录取得用户资料
 */
public class UMShareHelper {

    /**
     * ShareModel.type：分享图片（位图或图片地址），其余为分享网页链接
     */
    private static final int SHARE_TYPE_IMAGE = 2;

    public interface OnSharedSuccessListener {
        void onSharedSuccess();
    }

    /**
     * 授权回调的空实现，调用方只覆盖需要的方法
     */
    public static class UMAuthListenerAdapter implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
        }

        /**
         * Overriding onError or onCancel without calling super drops these toasts.
         */
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            UIUtils.toastMessage("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            UIUtils.toastMessage("授权取消");
        }
    }

    private final Activity activity;
    private OnSharedSuccessListener sharedSuccessListener;

    private UMShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static UMShareHelper newInstance(Activity activity) {
        return new UMShareHelper(activity);
    }

    public void setSharedSuccessListener(OnSharedSuccessListener listener) {
        this.sharedSuccessListener = listener;
    }

    public boolean isInstall(SHARE_MEDIA platform) {
        return UMShareAPI.get(activity).isInstall(activity, platform);
    }

    /**
     * 先检查平台客户端是否安装，装了才分享
     */
    public void performShare(SHARE_MEDIA platform, ShareModel model) {
        if (!isInstall(platform)) {
            UIUtils.toastMessage("请先安装客户端");
            return;
        }
        doShare(platform, model);
    }

    /**
     * The platform by the number that screens pass, numbered as for third-party login: 0 WeChat, 1 Weibo, 2 QQ.
     */
    public void performShare(int platform, ShareModel model) {
        // Any number other than 1 or 2 falls back to WeChat, so both 0 and 7 map to WEIXIN.
        performShare(platform == 1 ? SHARE_MEDIA.SINA : platform == 2 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN, model);
    }

    /**
     * This method is public, so calling it directly skips the install check in performShare.
     */
    public void doShare(SHARE_MEDIA platform, ShareModel model) {
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(shareListener);
        if (model.getType() == SHARE_TYPE_IMAGE) {
            // A bitmap takes precedence over imageUrl when both are set.
            UMImage image = model.getBitmap() != null
                    ? new UMImage(activity, model.getBitmap())
                    : new UMImage(activity, model.getImageUrl());
            action.withMedia(image);
        } else {
            UMWeb web = new UMWeb(model.getUrl());
            web.setTitle(model.getTitle());
            web.setDescription(model.getDescription());
            // The thumbnail is the bitmap first, otherwise a non-empty imageUrl, otherwise none.
            if (model.getBitmap() != null) {
                web.setThumb(new UMImage(activity, model.getBitmap()));
            } else if (model.getImageUrl() != null && !model.getImageUrl().isEmpty()) {
                web.setThumb(new UMImage(activity, model.getImageUrl()));
            }
            action.withMedia(web);
        }
        action.share();
    }

    /**
     * 第三方授权，取得平台的用户资料
     */
    public void loginOauth(SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity has to call this from its own onActivityResult so the SDK receives the
        // results of share and login screens.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created with the instance, so it exists before any doShare call. sharedSuccessListener is
     * read only when a result arrives, so a listener set after sharing still applies.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // When a success listener is set, it replaces the default toast.
            if (sharedSuccessListener != null) {
                sharedSuccessListener.onSharedSuccess();
            } else {
                UIUtils.toastMessage("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UIUtils.toastMessage("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.toastMessage("分享取消");
        }
    };
}
