/*
 * Abstract base that holds a host object of type T, set once at construction, and leaves to each
 * subclass how to request permissions directly, whether to show a rationale, how to show it, and
 * which Context to supply.
 */
package cn.welbenix.mapgo.helper.permission;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * <p>描述：请求权限和展示权限说明的基类，持有宿主（Activity 或 Fragment）
 *
 */
public abstract class PermissionHelper<T> {

    /**
     * Assigned only by the constructor and never reassigned, so getHost returns that same host for
     * the helper's whole life.
     */
    private T mHost;

    protected PermissionHelper(@NonNull T host) {
        mHost = host;
    }

    /**
     * 宿主：Activity 或 Fragment
     */
    @NonNull
    public T getHost() {
        return mHost;
    }

    /**
     * 用于直接请求权限的地方，让宿主自行处理请求
     */
    public abstract void directRequestPermissions(int requestCode, @NonNull String... permissions);

    /**
     * 告知宿主去询问是否需要显示权限理由
     */
    public abstract boolean shouldShowRequestPermissionRational(@NonNull String permission);

    /**
     * 向宿主展示权限说明
     */
    public abstract void showRequestPermissionRational(@NonNull String permission, int requestCode,
                                                       @NonNull String... permissions);

    public abstract Context getContext();
}
