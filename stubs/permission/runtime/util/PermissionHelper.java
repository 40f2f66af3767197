// Stand-in for a renamed copy of EasyPermissions (permission.runtime.util.PermissionHelper), which no registry serves:
// hands on to pub.devrel.easypermissions.
package permission.runtime.util;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {

    public interface PermissionCallbacks extends EasyPermissions.PermissionCallbacks {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
