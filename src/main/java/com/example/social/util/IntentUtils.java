/*
 * Builds an options Bundle for a shared-element scene transition that animates the given view,
 * under the given transition name, into the next activity.
 */
package com.example.social.util;

import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;

/**
 * 页面跳转转场动画的工具类
 */

public class IntentUtils {
    public static Bundle getTransitionBundle(ComBaseActivity context, View view, String name) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, name).toBundle();
    }
}
