/*
 * An app bar behavior that reports every touch as handled without passing it to the default
 * behavior, so dragging the app bar does not scroll it.
 */
package cn.welbenix.mapgo.utils;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;

/**
 * 拦截AppBarLayout的触摸事件，强行禁止滑动
 */
public class NoScrollBehavior extends AppBarLayout.Behavior {

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return true;
    }
}
