/*
 * Base for permission helpers whose host is a support-library activity or fragment. The rationale
 * step is an empty no-op, so a subclass builds with no rationale handling. A subclass must supply
 * the support FragmentManager.
 */
package cn.welbenix.mapgo.helper.permission;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

/**
 * <p>描述：处理AppCompatActivity或者support Fragment的请求权限和结果处理的基类
 *
 */
public abstract class BaseSupportPermissionHelper<T> extends PermissionHelper<T> {
    /**
     * Hands the host to PermissionHelper unchanged.
     */
    protected BaseSupportPermissionHelper(@NonNull T host) {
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
     * 获取support FragmentManager实例的方式
     */
    public abstract FragmentManager getSupportFragmentManager();
}
