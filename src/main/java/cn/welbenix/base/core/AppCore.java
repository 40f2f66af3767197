package cn.welbenix.base.core;

import android.content.Context;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.L;

/**
 * 类描述： 基础库入口，应用启动时初始化
 */
public final class AppCore {

    private AppCore() {
    }

    /**
     * Keeps the application context and reads back the saved session (see BaseConfig).
     */
    public static void init(Context context) {
        BaseConfig.init(context);
    }

    /**
     * Switches debug logging of the base library on or off.
     */
    public static void setDebug(boolean debug) {
        L.sDebug = debug;
        BaseConfig.setIsDebug(debug);
    }

    /**
     * @return id of the signed-in user, 0 when none
     */
    public static long getUserId() {
        return BaseConfig.getUserId();
    }
}
