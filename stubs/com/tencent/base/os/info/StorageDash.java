// Stand-in for the WNS SDK's base library (com.tencent.base.os.info.StorageDash), which no
// registry serves: whether external storage is mounted.
package com.tencent.base.os.info;

import android.os.Environment;

public final class StorageDash {

    private StorageDash() {
    }

    public static boolean hasExternal() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
