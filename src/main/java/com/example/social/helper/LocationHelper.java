/*
 * A static factory that passes the context to the base library's LocationHelper.newInstance and
 * returns that object as it is. It holds no state of its own.
 */
package com.example.social.helper;

import android.content.Context;

/**
 * 定位; the locating itself is {@link cn.welbenix.base.helpers.other_helper.LocationHelper}.
 */
public class LocationHelper {

    public static cn.welbenix.base.helpers.other_helper.LocationHelper newInstance(Context context) {
        return cn.welbenix.base.helpers.other_helper.LocationHelper.newInstance(context);
    }
}
