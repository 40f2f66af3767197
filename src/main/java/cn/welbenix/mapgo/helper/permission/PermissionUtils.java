package cn.welbenix.mapgo.helper.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * The map's name for {@link PermissionChecker}: the same checks and requests, plus a request made
 * at once without a rationale.
 */
public class PermissionUtils extends PermissionChecker {

    public static void requestPermissionsDirectly(Activity activity, int requestCode, @NonNull String... perms) {
        requestPermissions(activity, requestCode, perms);
    }
}
