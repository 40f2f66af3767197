/*
 * Shows the playing course's cover as a floating 48 dp window over other apps for as long as this
 * service lives. onCreate builds the window, loads the cover URL held by CourseDataManager into a
 * MusicImageView, adds the view, then stores the view and a true flag back in CourseDataManager.
 * onDestroy removes the window and clears both values again. If the window cannot be added,
 * CourseDataManager receives null instead of a view, but the flag is still set to true.
 */
package cn.welbenix.mapgo.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.widgets.MusicImageView;

/**
 * 课程悬浮窗: while a course plays, its cover turns in a small window over the app (near the
 * right edge). The window is the course's {@link MusicImageView}; it goes when the service stops.
 */
public class SuspensionService extends Service {

    private WindowManager windowManager;
    private MusicImageView floatView;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Converts 48 dp to pixels for the current screen, e.g. 144 px at density 3.0; the window
        // is a square with this side.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // From Android O on, an overlay window must use TYPE_APPLICATION_OVERLAY, while older
        // releases use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input with the windows below, and
        // TRANSLUCENT lets the round cover show its transparent corners.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        floatView = new MusicImageView(this);
        // With no cover URL the view is still added, only without an image.
        if (CourseDataManager.getInstance().getCoverUrl() != null) {
            ImageLoader.loadCircleImage(this, floatView, CourseDataManager.getInstance().getCoverUrl());
        }
        try {
            windowManager.addView(floatView, params);
        } catch (RuntimeException e) {
            // Without the overlay permission there is no window; the course still plays.
            floatView = null;
        }
        CourseDataManager.getInstance().setMusicImageView(floatView);
        CourseDataManager.getInstance().setHavaSuspension(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView != null) {
            // floatView is null when addView failed, so only a view that was actually added is
            // removed here.
            windowManager.removeView(floatView);
            floatView = null;
        }
        CourseDataManager.getInstance().setMusicImageView(null);
        CourseDataManager.getInstance().setHavaSuspension(false);
    }
}
