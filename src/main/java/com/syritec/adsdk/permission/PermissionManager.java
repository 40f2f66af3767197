package com.syritec.adsdk.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.syritec.adsdk.util.ToastUtil;
import com.syritec.adsdk.util.ext.Act0;

/**
 * Runs an action that needs permissions once they are all granted. Until then the user is asked
 * for them (from an activity); the action runs on a later try after they were granted.
 */
public class PermissionManager {

    private static final int REQUEST_CODE = 0b01100110;
    private static PermissionManager instance;

    private final Context context;

    private PermissionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager(context);
        }
        return instance;
    }

    /**
     * @param context     the screen that asks; only an activity can show the system's request
     * @param description what the permissions are for, shown when they can't be asked for
     */
    public void requestPermission(Context context, String description, Act0 action, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            action.run();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
        } else {
            ToastUtil.showToast("请开启" + description);
        }
    }
}
