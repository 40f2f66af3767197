/*
 * Permission helper for a framework android.app.Fragment. Requests and rationale checks call the
 * fragment's own methods, the FragmentManager it supplies is the fragment's child manager, and the
 * Context is the activity it is attached to.
 */
package cn.welbenix.mapgo.helper.permission;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

/**
 * <p>描述：getFragmentManager方式进行请求权限和展示权限说明的实现类
 *
 */
public class FrameworkFragmentPermissionHelper extends BaseFrameworkPermissionHelper<Fragment> {

    protected FrameworkFragmentPermissionHelper(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * 指向Fragment.getChildFragmentManager()
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public FragmentManager getFragmentManager() {
        // getChildFragmentManager exists only from API 17, hence the annotation, and fragments
        // added through it are tied to this fragment rather than to the activity.
        return getHost().getChildFragmentManager();
    }

    /**
     * 用于直接请求权限的地方，让宿主自行处理请求，而不是交给{@link PermissionFragment}
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        // Fragment.requestPermissions exists only from API 23, so callers must check the version
        // first; the result arrives in this fragment's onRequestPermissionsResult.
        getHost().requestPermissions(permissions, requestCode);
    }

    /**
     * 针对权限询问的地方，告知宿主去询问是否需要显示权限理由，一般用于拒绝权限的描述，
     * 这样可以让用于知道有些拒绝权限的后果
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean shouldShowRequestPermissionRational(@NonNull String permission) {
        // Also API 23 only, for the same reason as the request method.
        return getHost().shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public Context getContext() {
        // getActivity returns null while the fragment is detached, so the Context can be null at
        // that time.
        return getHost().getActivity();
    }


}
