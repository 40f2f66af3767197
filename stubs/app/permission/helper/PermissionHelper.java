// Stand-in for a renamed copy of EasyPermissions (app.permission.helper.PermissionHelper), which no registry serves:
// hands on to pub.devrel.easypermissions.
package app.permission.helper;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }
}
