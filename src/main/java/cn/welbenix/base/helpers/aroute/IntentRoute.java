package cn.welbenix.base.helpers.aroute;

import android.content.Context;
import android.content.Intent;

import cn.welbenix.base.config.BaseConfig;

/**
 * 描述 跨模块跳转：各模块不能直接引用彼此的页面，按 ARouteHandleType 中的类型码发出路由，
 * 由应用注册的接收者（动作为 包名 + ROUTE_ACTION_SUFFIX）把类型码换成页面。
 * 参数以字符串放在 ARouteHandleType.EXTRA ~ EXTRA4 之下，类型码在 ARouteHandleType.TYPE 之下。
 */
public class IntentRoute {

    public static final String ROUTE_ACTION_SUFFIX = ".action.route";
    /** The app's own signature permission (包名 + ROUTE_PERMISSION_SUFFIX): only the app sends and takes routes. */
    public static final String ROUTE_PERMISSION_SUFFIX = ".permission.ROUTE";

    /**
     * Each instance owns one Intent. A second navigation on the same instance sends it again with
     * every extra already added.
     */
    private final Intent intent = new Intent();

    private IntentRoute() {
    }

    public static IntentRoute getIntentRoute() {
        return new IntentRoute();
    }

    public IntentRoute withType(int type) {
        intent.putExtra(ARouteHandleType.TYPE, type);
        return this;
    }

    public IntentRoute withExtra(Object extra) {
        return put(ARouteHandleType.EXTRA, extra);
    }

    public IntentRoute withExtra2(Object extra) {
        return put(ARouteHandleType.EXTRA2, extra);
    }

    public IntentRoute withExtra3(Object extra) {
        return put(ARouteHandleType.EXTRA3, extra);
    }

    public IntentRoute withExtra4(Object extra) {
        return put(ARouteHandleType.EXTRA4, extra);
    }

    private IntentRoute put(String key, Object value) {
        // String.valueOf turns any value into text, so 42 is stored as "42". A null value is
        // stored as a null string extra, not as "null".
        intent.putExtra(key, value == null ? null : String.valueOf(value));
        return this;
    }

    /**
     * 发出路由
     */
    public void navigation() {
        // Needs BaseConfig.init or setApplicationContext to have run, because the context is used
        // straight away.
        Context context = BaseConfig.getContext();
        intent.setAction(context.getPackageName() + ROUTE_ACTION_SUFFIX);
        // Naming the package limits delivery to this app's receivers, and the permission passed to
        // sendBroadcast limits it further to receivers that hold it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent, context.getPackageName() + ROUTE_PERMISSION_SUFFIX);
    }
}
