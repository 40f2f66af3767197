/*
 * Permission helper for a support-library Fragment. It supplies the fragment's child
 * FragmentManager, sends requests and rationale checks through the fragment's own methods, and
 * uses the hosting activity as the Context.
 */
package cn.welbenix.mapgo.helper.permission;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * <p>描述：SupportFragment的FragmentManager的请求权限和展示权限处理说明
 *
 */
public class SupportFragmentPermissionHelper extends BaseSupportPermissionHelper<Fragment> {

    protected SupportFragmentPermissionHelper(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * 指向Fragment.getChildFragmentManager()
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        // The child manager keeps anything it adds scoped to this fragment's lifecycle.
        return getHost().getChildFragmentManager();
    }

    /**
     * 用于直接请求权限的地方，让宿主自行处理请求，而不是交给{@link PermissionFragment}
     */
    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        // The support Fragment carries no API annotation here, unlike the framework version; the
        // result arrives in this fragment's onRequestPermissionsResult.
        getHost().requestPermissions(permissions, requestCode);
    }

    /**
     * 针对权限询问的地方，告知宿主去询问是否需要显示权限理由，一般用于拒绝权限的描述，
     * 这样可以让用于知道有些拒绝权限的后果
     */
    @Override
    public boolean shouldShowRequestPermissionRational(@NonNull String permission) {
        return getHost().shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public Context getContext() {
        // getActivity returns null while the fragment is detached, so the Context can be null
        // then.
        return getHost().getActivity();
    }


}
