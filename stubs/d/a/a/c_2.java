// Stand-in for the obfuscated build of EasyPermissions (d.a.a.c_2), which no registry serves:
// a(..) = hasPermissions / requestPermissions / onRequestPermissionsResult, nested a_2 =
// PermissionCallbacks (a = granted, b = denied). Hands on to pub.devrel.easypermissions.
package d.a.a;

import android.content.Context;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class c_2 {

    public interface a_2 {

        void a(int requestCode, List<String> perms);

        void b(int requestCode, List<String> perms);
    }

    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void a(Object host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static void a(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        Object[] callbacks = new Object[receivers.length];
        for (int i = 0; i < receivers.length; i++) {
            final Object receiver = receivers[i];
            callbacks[i] = !(receiver instanceof a_2) ? receiver : new EasyPermissions.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted(int code, List<String> perms) {
                    ((a_2) receiver).a(code, perms);
                }

                @Override
                public void onPermissionsDenied(int code, List<String> perms) {
                    ((a_2) receiver).b(code, perms);
                }
            };
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, callbacks);
    }
}
