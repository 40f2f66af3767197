package cn.welbenix.mapgo.utils;

import android.content.Context;
import android.content.Intent;

import cn.welbenix.base.utils.UIUtils;

/**
 * Helpers of the emotion-class pages.
 */
public class EmotionUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Opens WeChat (the teacher's WeChat id was just copied for pasting there); says so when
     * WeChat is not installed.
     */
    public static void startWechat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            UIUtils.toastMessage("您还没有安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
