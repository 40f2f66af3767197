// Stand-in for the obfuscated build of the status-bar library (com.e.a.d_2), which no registry
// serves: a(..) = StatusBarHelper.setColor(activity, color, darkText), to which it hands on.
package com.e.a;

import android.app.Activity;

import com.statusbar.helper.StatusBarHelper;

public class d_2 {

    public static void a(Activity activity, int color, boolean darkText) {
        StatusBarHelper.setColor(activity, color, darkText);
    }
}
