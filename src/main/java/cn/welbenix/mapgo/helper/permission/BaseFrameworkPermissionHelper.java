/*
 * Base for helpers whose hosts use the framework android.app FragmentManager. It gives
 * showRequestPermissionRational an empty body, so subclasses need not override it, and it leaves
 * getFragmentManager to each host type.
 */
package cn.welbenix.mapgo.helper.permission;

import android.app.FragmentManager;
import android.support.annotation.NonNull;

/**
 * <p>描述：处理Activit或者Fragment的请求权限和结果处理的基类
 *
 */

public abstract class BaseFrameworkPermissionHelper<T> extends PermissionHelper<T> {
    /**
     * The host goes to PermissionHelper unchanged.
     */
    protected BaseFrameworkPermissionHelper(@NonNull T host) {
        super(host);
    }

    /**
     * 用于向宿主请求权限处理，让外部不实现也可以建造成功
     */
    @Override
    public void showRequestPermissionRational(@NonNull String permission, int requestCode,
                                              @NonNull String... permissions) {

    }

    /**
     * 给{@link PermissionFragment}的地方调用的获取FragmentManager实例的方式
     */
    public abstract FragmentManager getFragmentManager();


}
