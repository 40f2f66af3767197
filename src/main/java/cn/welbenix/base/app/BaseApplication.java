/*
 * Abstract application base whose onCreate, after the framework's own setup, initializes AppCore,
 * turns on debug mode in LogUtils and AppCore for debug builds, and reads the API server URL from
 * the build config string API_SERVER_URL.
 */
package cn.welbenix.base.app;

import android.app.Application;
import android.content.Context;

import cn.welbenix.base.core.AppCore;
import cn.welbenix.base.api.ApiConfig;
import cn.welbenix.base.utils.SysUtils;
import cn.welbenix.base.utils.LogUtils;

public abstract class BaseApplication extends Application {
    /**
     * app context
     */
    public Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
    }

    /**
     * 初始化第三方库
     */
    private void initLibraries() {
        AppCore.init(this);
        if (SysUtils.isDebug(this)) {
            LogUtils.isDebug = true;
            AppCore.setDebug(true);
        }
        ApiConfig.serverUrl = SysUtils.getBuildConfigStr(this, "API_SERVER_URL");
    }
}
