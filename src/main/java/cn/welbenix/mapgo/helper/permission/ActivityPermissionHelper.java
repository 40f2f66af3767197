package cn.welbenix.mapgo.helper.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Adapts a plain framework Activity to the permission helper. Requests and rationale checks go
 * through ActivityCompat with the activity as host, the activity serves as the Context, and it
 * supplies its framework FragmentManager for the permission fragment.
 */
public class ActivityPermissionHelper extends BaseFrameworkPermissionHelper<Activity> {

    /**
     * The host is stored by the base class and read back through getHost() by every override here.
     */
    protected ActivityPermissionHelper(@NonNull Activity activity) {
        super(activity);
    }


    /**
     * 指向非Compat的Activity的FragmentManager
     */
    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getFragmentManager();
    }

    /**
     * 用于直接请求权限的地方，让宿主自行处理请求，而不是交给{@link PermissionFragment}
     */
    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        // ActivityCompat delivers the result to this activity's own onRequestPermissionsResult
        // with the same requestCode.
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

    /**
     * 针对权限询问的地方，告知宿主去询问是否需要显示权限理由，一般用于拒绝权限的描述，
     * 这样可以让用于知道有些拒绝权限的后果
     */
    @Override
    public boolean shouldShowRequestPermissionRational(@NonNull String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), permission);
    }

    @Override
    public Context getContext() {
        // An Activity is itself a Context, so the host is returned directly.
        return getHost();
    }
}
