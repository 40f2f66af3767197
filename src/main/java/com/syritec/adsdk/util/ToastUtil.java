/*
 * Shows a short toast of the message, or nothing while AppUtil has no context.
 */
package com.syritec.adsdk.util;

import android.widget.Toast;

public class ToastUtil {

    public static void showToast(String msg) {
        if (AppUtil.getContext() != null) {
            Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
