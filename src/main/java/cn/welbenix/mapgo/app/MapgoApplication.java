package cn.welbenix.mapgo.app;

import android.content.Context;

import cn.welbenix.base.config.BaseConfig;

/**
 * The map pages' name for the application: its context.
 */
public class MapgoApplication {

    public static Context getContext() {
        return BaseConfig.getContext();
    }
}
