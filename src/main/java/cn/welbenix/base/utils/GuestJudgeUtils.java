/*
 * Guards login-only actions. When BaseConfig reports a guest, checkGuest keeps a weak reference to
 * the calling activity and starts the login screen by its class name string. getActivity later
 * returns that page, or null if none was given or it has been garbage-collected.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.content.Intent;

import cn.welbenix.base.config.BaseConfig;

import java.lang.ref.WeakReference;

/**
 * 描述 游客判断：游客不能使用需要登录的功能，点击时转到登录页；
 * 登录后回到发起判断的页面（getActivity）
 */
public class GuestJudgeUtils {

    /**
     * 登录页（应用模块中的页面，按类名打开）
     */
    private static final String LOGIN_ACTIVITY = "cn.welbenix.mapgo.view.activity.login.LandingActivity";

    private static WeakReference<Activity> activity;

    /**
     * 当前用户是游客时打开登录页并返回 true，调用方随即停止；否则返回 false
     */
    public static boolean checkGuest(Activity from) {
        if (!BaseConfig.isGuest()) {
            return false;
        }
        // A null caller clears any earlier reference and still returns true, without opening
        // anything.
        activity = from == null ? null : new WeakReference<>(from);
        if (from != null) {
            Intent intent = new Intent();
            intent.setClassName(from, LOGIN_ACTIVITY);
            from.startActivity(intent);
        }
        return true;
    }

    /**
     * 发起游客判断的页面
     */
    public static Activity getActivity() {
        return activity == null ? null : activity.get();
    }
}
