/*
 * Base Application that, after the parent's onCreate, initialises BaseConfig, turns on debug
 * logging for debug builds, and copies the server URLs and the IM app id from build config values
 * into static constants.
 */
package cn.welbenix.mapgo.app;

import android.content.Context;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.SysUtils;
import cn.welbenix.live.constants.Constants;

import jiguang.chat.application.JGApplication;

public abstract class BaseApplication extends JGApplication {

    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init(){
        //基类参数初始化
        BaseConfig.init(this);
        //设置是否debug模式
        if (SysUtils.isDebug(this)) {
            // Debug flags are only ever switched on here; a non-debug build leaves them as they
            // were.
            L.sDebug = true;
            BaseConfig.setIsDebug(true);
        }
        //设置api
        HttpConstant.API_URL = SysUtils.getBuildConfigStr(this,"API_SERVER_URL");
        HttpConstant.API_URL_LIVE = SysUtils.getBuildConfigStr(this,"API_SERVER_URL_LIVE");
        HttpConstant.API_URL_WEB = SysUtils.getBuildConfigStr(this,"API_HELP_URL");
        HttpConstant.API_URL_VIDEO = SysUtils.getBuildConfigStr(this,"API_SERVER_URL_VIDEO");
        Constants.TX_IM_APP_ID = SysUtils.getBuildConfigInt(this,"TX_IM_APP_ID");
    }
}
