package cn.welbenix.mapgo.app;

import android.content.Context;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.model.UserModel;

/**
 * Gives the app context and the signed-in user, as kept by {@link BaseConfig} and {@link AppConfig}.
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return BaseConfig.getContext();
    }

    public UserModel getUser() {
        return AppConfig.getAppConfig().getUserModel();
    }

    public UserModel getUserInfo() {
        return getUser();
    }
}
