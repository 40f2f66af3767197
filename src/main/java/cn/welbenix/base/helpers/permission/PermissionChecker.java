/*
 * Static wrapper over the support library's permission check and request calls. The results are
 * not handled here; they go to the activity or fragment that made the request.
 */
package cn.welbenix.base.helpers.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * 描述 运行时权限：检查是否已授予，申请未授予的权限（结果回到页面的 onRequestPermissionsResult）
 */
public class PermissionChecker {

    /**
     * 申请结果：全部授予或有被拒绝的
     */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission not granted; an empty list gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // The result arrives at the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * @param rationale 用户拒绝过时说明为什么需要权限
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... permissions) {
        // Uses the fragment's own request, so the result goes to the fragment's
        // onRequestPermissionsResult rather than the activity's.
        fragment.requestPermissions(permissions, requestCode);
    }
}
