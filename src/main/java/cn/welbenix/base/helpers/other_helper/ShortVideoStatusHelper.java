/*
 * Keeps short-video publish state in SPUtil under fixed keys: an int publish step, a crash flag,
 * and a cached model that other code stores under KEY_PUBLISH_MODEL.
 */
package cn.welbenix.base.helpers.other_helper;

/**
 * 描述 短视频发布的状态，跨启动保存：发布进行到哪一步（0 为没有未完成的发布）、
 * 上次是否异常退出，以及未完成发布的缓存
 */
public class ShortVideoStatusHelper {

    private static final String KEY_PUBLISH_STATUS = "short_video_publish_status";
    private static final String KEY_IS_CRASH = "short_video_is_crash";
    /**
     * 未完成发布的缓存内容
     */
    public static final String KEY_PUBLISH_MODEL = "short_video_publish_model";

    public static void saveParam(int status) {
        SPUtil.setInt(KEY_PUBLISH_STATUS, status);
    }

    public static int getParam() {
        return SPUtil.getInt(KEY_PUBLISH_STATUS, 0);
    }

    public static void setIsCrash(boolean isCrash) {
        SPUtil.setBoolean(KEY_IS_CRASH, isCrash);
    }

    public static boolean isCrash() {
        return SPUtil.getBoolean(KEY_IS_CRASH, false);
    }

    /**
     * 丢弃未完成发布的缓存
     */
    public static void clearPublishModel() {
        SPUtil.remove(KEY_PUBLISH_MODEL);
        // Also resets the crash flag, so a discarded draft is not later treated as one left by a
        // crash. The saved publish step is left unchanged.
        SPUtil.setBoolean(KEY_IS_CRASH, false);
    }
}
