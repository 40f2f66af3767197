// Stand-in for a small status-bar library (com.statusbar.helper), which no registry serves: the
// same call as StatusBarHelper.setColor, to which it hands on.
package com.statusbar.helper;

import android.app.Activity;

public class StatusBarColorHelper {

    public static void setColor(Activity activity, int color, boolean darkText) {
        StatusBarHelper.setColor(activity, color, darkText);
    }
}
